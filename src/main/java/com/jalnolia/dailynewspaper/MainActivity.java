/*
 * A home screen of site buttons, each of which opens a fixed web address inside webviewActivity,
 * plus an About button and an exit dialog on Back. onCreate looks up every button and registers
 * this activity as their single click listener. onClick then compares the clicked view against
 * each field by reference to choose the address. The address travels to the viewer as the
 * "url_address" string extra, the key webviewActivity reads back. Pressing Back asks before
 * finishing and offers a link to the app's store page.
 */
package com.jalnolia.dailynewspaper;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
/**
 * These fields are filled in onCreate and compared by reference in onClick, so each must hold the
 * exact view the listener was set on. Adding a button takes four steps: a field, a findViewById
 * lookup, a setOnClickListener call and an onClick branch.
 */
private Button prothomalo_btn,kalerkontho_btn,jaijaidin_btn,jonokontho_btn,noyadigonto_btn,amardesh_btn,
    jugantor_btn,manobjomin_btn, ittefaq_btn, inqilab_btn,anandabazar_btn,bbcbangla_btn,
    bangladesh_btn, vorerpata_btn, manobkontho_btn, amadershomoy_btn,ntv_btn,rtv_btn,
    somoytv_btn,stock_btn,songram_btn,somokal_btn,about_btn;
    /**
     * One fade instance, from full opacity to 0.8, is shared by every site button as tap feedback.
     * onCreate gives it the platform's short animation time, as its default duration is zero.
     */
    private  AlphaAnimation buttonclick=new AlphaAnimation(1F,0.8F);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any click can start the shared fade. config_shortAnimTime is a platform
        // integer resource holding a duration in milliseconds.
        buttonclick.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        // The layout must be set before the lookups below, because findViewById returns null until
        // the layout is inflated. A null field would then fail at its setOnClickListener call.
        setContentView(R.layout.activity_main);
        // Each lookup goes by the id in activity_main, whose spelling need not match the field
        // name, as with noyadiganta below.
        prothomalo_btn=findViewById(R.id.prothomalo);
        kalerkontho_btn=findViewById(R.id.kalerkontho);
        jaijaidin_btn=findViewById(R.id.jaijaidin);
        jonokontho_btn=findViewById(R.id.jonokontho);
        noyadigonto_btn=findViewById(R.id.noyadiganta);
        amardesh_btn=findViewById(R.id.amardesh);
        jugantor_btn=findViewById(R.id.jugantor);
        manobjomin_btn=findViewById(R.id.manobjomin);
        ittefaq_btn=findViewById(R.id.ittefaq);
        inqilab_btn=findViewById(R.id.inqilab);
        anandabazar_btn=findViewById(R.id.anandabazar);
        bbcbangla_btn=findViewById(R.id.bbcbangla);
        bangladesh_btn=findViewById(R.id.bangladesh);
        vorerpata_btn=findViewById(R.id.vorerpata);
        manobkontho_btn=findViewById(R.id.manobkontho);
        amadershomoy_btn=findViewById(R.id.amadershomoy);
        ntv_btn=findViewById(R.id.ntv);
        rtv_btn=findViewById(R.id.rtv);
        somoytv_btn=findViewById(R.id.somoytv);
        stock_btn=findViewById(R.id.stock);
        songram_btn=findViewById(R.id.songram);
        somokal_btn=findViewById(R.id.somokal);
        about_btn=findViewById(R.id.about);

        // Registering the activity itself means all 23 buttons share the onClick method below; the
        // activity tells them apart only by view identity.
        prothomalo_btn.setOnClickListener(this);
        kalerkontho_btn.setOnClickListener(this);
        jaijaidin_btn.setOnClickListener(this);
        jonokontho_btn.setOnClickListener(this);
        noyadigonto_btn.setOnClickListener(this);
        amardesh_btn.setOnClickListener(this);
        jugantor_btn.setOnClickListener(this);
        manobjomin_btn.setOnClickListener(this);
        ittefaq_btn.setOnClickListener(this);
        inqilab_btn.setOnClickListener(this);
        anandabazar_btn.setOnClickListener(this);
        bbcbangla_btn.setOnClickListener(this);
        bangladesh_btn.setOnClickListener(this);
        vorerpata_btn.setOnClickListener(this);
        manobkontho_btn.setOnClickListener(this);
        amadershomoy_btn.setOnClickListener(this);
        ntv_btn.setOnClickListener(this);
        rtv_btn.setOnClickListener(this);
        somoytv_btn.setOnClickListener(this);
        stock_btn.setOnClickListener(this);
        songram_btn.setOnClickListener(this);
        somokal_btn.setOnClickListener(this);
        about_btn.setOnClickListener(this);

    }

    /**
     * The branches are separate ifs, not else-ifs, so every test runs on each click. At most one
     * matches, because each field holds a different view. A matching site branch starts the fade,
     * builds an explicit intent to webviewActivity carrying its address, and starts it. For
     * example, tapping prothomalo_btn runs only the first branch and passes that branch's string
     * as url_address.
     */
    @Override
    public void onClick(View view) {
        if(view==prothomalo_btn){
            // The fade runs on the button while the next screen opens. Because one AlphaAnimation
            // is shared, starting it on another view restarts it from full opacity.
            view.startAnimation(buttonclick);
            String prothomalo_btn_url="https://www.prothomalo.com";
            Intent intent=new Intent(this,webviewActivity.class);
            // webviewActivity reads this exact key from the intent's extras, so both sides must
            // spell it the same. A branch that skipped the extra would start the viewer with no
            // address to load.
            intent.putExtra("url_address",prothomalo_btn_url);
            startActivity(intent);
        }

        // Each later branch repeats the same three steps; only the field, the address string and
        // the intent variable's name change.
        if(view==kalerkontho_btn){
            view.startAnimation(buttonclick);
            String kalerkontho_btn_url="http://www.kalerkantho.com";
            Intent intent1=new Intent(this,webviewActivity.class);
            intent1.putExtra("url_address",kalerkontho_btn_url);
            startActivity(intent1);
        }
        if(view==jaijaidin_btn){
            view.startAnimation(buttonclick);
            String jaijaidin_btn_url="http://www.jaijaidinbd.com";
            Intent intent2=new Intent(this,webviewActivity.class);
            intent2.putExtra("url_address",jaijaidin_btn_url);
            startActivity(intent2);
        }
        if(view==jonokontho_btn){
            view.startAnimation(buttonclick);
            String jonokontho_btn_url="http://web.dailyjanakantha.com";
            Intent intent3=new Intent(this,webviewActivity.class);
            intent3.putExtra("url_address",jonokontho_btn_url);
            startActivity(intent3);
        }
        if(view==noyadigonto_btn){
            view.startAnimation(buttonclick);
            String noyadigonto_btn_url="http://www.dailynayadiganta.com";
            Intent intent4=new Intent(this,webviewActivity.class);
            intent4.putExtra("url_address",noyadigonto_btn_url);
            startActivity(intent4);
        }

        // An address may include a path. The viewer loads the string exactly as given, with
        // nothing added or normalised.
        if(view==amardesh_btn){
            view.startAnimation(buttonclick);
            String amardesh_btn_url="http://www.amar-desh24.com/bangla";
            Intent intent5=new Intent(this,webviewActivity.class);
            intent5.putExtra("url_address",amardesh_btn_url);
            startActivity(intent5);

        }
        if(view==jugantor_btn){
            view.startAnimation(buttonclick);
            String jugantor_btn_url="https://www.jugantor.com";
            Intent intent6=new Intent(this,webviewActivity.class);
            intent6.putExtra("url_address",jugantor_btn_url);
            startActivity(intent6);
        }
        if(view==manobjomin_btn){
            view.startAnimation(buttonclick);
            String manobjomin_btn_url="http://www.mzamin.com";
            Intent intent7=new Intent(this,webviewActivity.class);
            intent7.putExtra("url_address",manobjomin_btn_url);
            startActivity(intent7);
        }
        if(view==ittefaq_btn){
            view.startAnimation(buttonclick);
            String ittefaq_btn_url="http://www.ittefaq.com.bd";
            Intent intent8=new Intent(this,webviewActivity.class);
            intent8.putExtra("url_address",ittefaq_btn_url);
            startActivity(intent8);
        }
        if(view==inqilab_btn){
            view.startAnimation(buttonclick);
            String inqilab_btn_url="https://www.dailyinqilab.com";
            Intent intent9=new Intent(this,webviewActivity.class);
            intent9.putExtra("url_address",inqilab_btn_url);
            startActivity(intent9);
        }
        if(view==anandabazar_btn){
            view.startAnimation(buttonclick);
            String anandabazar_btn_url="https://www.anandabazar.com";
            Intent intent10=new Intent(this,webviewActivity.class);
            intent10.putExtra("url_address",anandabazar_btn_url);
            startActivity(intent10);
        }
        if(view==bbcbangla_btn){
            view.startAnimation(buttonclick);
            String bbcbangla_btn_url="https://www.bbc.com/bangla";
            Intent intent11=new Intent(this,webviewActivity.class);
            intent11.putExtra("url_address",bbcbangla_btn_url);
            startActivity(intent11);
        }
        if(view==bangladesh_btn){
            view.startAnimation(buttonclick);
            String bangladesh_btn_url="http://www.bd-pratidin.com";
            Intent intent12=new Intent(this,webviewActivity.class);
            intent12.putExtra("url_address",bangladesh_btn_url);
            startActivity(intent12);
        }
        if(view==vorerpata_btn){
            view.startAnimation(buttonclick);
            String vorerpata_btn_url="http://www.dailyvorerpata.com";
            Intent intent13=new Intent(this,webviewActivity.class);
            intent13.putExtra("url_address",vorerpata_btn_url);
            startActivity(intent13);
        }
        if(view==manobkontho_btn){
            view.startAnimation(buttonclick);
            String manobkontho_btn_url="https://www.manobkantha.com";
            Intent intent14=new Intent(this,webviewActivity.class);
            intent14.putExtra("url_address",manobkontho_btn_url);
            startActivity(intent14);
        }
        if(view==amadershomoy_btn){
            view.startAnimation(buttonclick);
            String amadershomoy_btn_url="https://www.amadershomoy.com";
            Intent intent15=new Intent(this,webviewActivity.class);
            intent15.putExtra("url_address",amadershomoy_btn_url);
            startActivity(intent15);
        }
        if(view==ntv_btn){
            view.startAnimation(buttonclick);
            String ntv_btn_url="https://m.ntvbd.com/";
            Intent intent16=new Intent(this,webviewActivity.class);
            intent16.putExtra("url_address",ntv_btn_url);
            startActivity(intent16);
        }
        if(view==rtv_btn){
            view.startAnimation(buttonclick);
            String rtv_btn_url="https://www.rtvonline.com/";
            Intent intent17=new Intent(this,webviewActivity.class);
            intent17.putExtra("url_address",rtv_btn_url);
            startActivity(intent17);
        }

        if(view==somoytv_btn){
            view.startAnimation(buttonclick);
            String somoytv_btn_url="http://somoynews.tv/";
            Intent intent18=new Intent(this,webviewActivity.class);
            intent18.putExtra("url_address",somoytv_btn_url);
            startActivity(intent18);
        }
        // This branch is wired exactly like the news sites: its address is opened in the same
        // in-app viewer.
        if(view==stock_btn){
            view.startAnimation(buttonclick);
            String stock_btn_url="https://www.dse.com.bd/";
            Intent intent19=new Intent(this,webviewActivity.class);
            intent19.putExtra("url_address",stock_btn_url);
            startActivity(intent19);
        }
        if(view==songram_btn){
            view.startAnimation(buttonclick);
            String songram_btn_url="http://www.dailysangram.com/";
            Intent intent20=new Intent(this,webviewActivity.class);
            intent20.putExtra("url_address",songram_btn_url);
            startActivity(intent20);
        }
        if(view==somokal_btn){
            view.startAnimation(buttonclick);
            String somokal_btn_url="https://samakal.com/";
            Intent intent21=new Intent(this,webviewActivity.class);
            intent21.putExtra("url_address",somokal_btn_url);
            startActivity(intent21);
        }
        // The About branch runs no fade and attaches no extra, because aboutActivity reads nothing
        // from its intent.
        if(view==about_btn){
            Intent intent22=new Intent(this,aboutActivity.class);
            startActivity(intent22);

        }
    }
    /**
     * Replaces the default Back behaviour, which would finish the activity at once. The activity
     * now ends only if the user picks the finishing button; dismissing the dialog leaves the
     * screen as it was.
     */
    @Override
    public void onBackPressed() {

        // The builder is created on each press, so every Back press shows a fresh dialog.
        AlertDialog.Builder alert=new AlertDialog.Builder(MainActivity.this);

        alert.setMessage("Are you sure to EXIT ?");
        // Being cancelable lets Back or a tap outside the dialog close it without choosing either
        // button.
        alert.setCancelable(true);

        // The finishing choice is wired to the negative button and the rating choice to the
        // positive one, so where each appears follows the platform's dialog button order. Each
        // label goes through Html.fromHtml so that its font tag styles the text.
        alert.setNegativeButton(Html.fromHtml("<font color = '#000'>yes</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // finish() ends only this activity. What then shows, or whether the process stays
                // alive, is up to the system.
                MainActivity.this.finish();
            }
        });
        // Choosing this button closes the dialog but leaves this activity running underneath the
        // store page.
        alert.setPositiveButton(Html.fromHtml("<font color = '#000'>Rate us</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The market: scheme opens the store listing for this package in a store app.
                // Without an app that handles that scheme, the listing opens on the web instead.
                Intent marketIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalnolia.dailynewspaper"));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent. That exception is what switches to the https address below.
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalnolia.dailynewspaper")));
                }


            }
        });
        // create() builds the dialog from everything configured above, and show() displays it
        // without blocking; the button listeners run later, on click.
        AlertDialog alertDialog=alert.create();
        alertDialog.show();
    }
}
