/*
 * Shows a campaign web page in a WebView with a close button and a loading dialog. onCreate raises
 * BaseAct.isCampaignRunnning, then initViews reads the page URL from preferences, wires the close
 * button and starts loading. Any navigation whose URL contains "thankyou", in any letter case,
 * ends the screen and logs an analytics event. Every other URL is loaded in the same WebView.
 * Leaving through onBackPressed sets BaseAct.bShowAds to true and clears the running flag.
 */
package com.syvinor.bhimgeet.campaign;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.syvinor.bhimgeet.R;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.Utilities;
import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.rateus.AnalyticsHelper;

public class CampaignActivity extends AppCompatActivity implements View.OnClickListener {

    public static final Class campaignClass = CampaignActivity.class;
    CampaignCallback callback;

    public interface CampaignCallback {

        void onFinished();
    }

    String campaignUrl;
    Utilities utilities;
    ProgressDialog progressDialog;
    private WebView webView;
    private ImageView closeButton;

    private void initViews() {
        utilities = new Utilities(CampaignActivity.this);
        // Reads the preference key ADMOB_CAMPAIGN_ID, and when it is absent the AppConstants value
        // is used as the URL.
        campaignUrl = utilities.getFromPreferences("ADMOB_CAMPAIGN_ID", AppConstants.ADMOB_CAMPAIGN_AD_UNIT_ID);

        webView = (WebView) findViewById(R.id.webView_campaign);

        closeButton = (ImageView) findViewById(R.id.iv_close_campaign);
        closeButton.setOnClickListener(this);


        loadCampaign();
    }


    private void loadCampaign() {
        // showProgress first dismisses any dialog already showing, so repeated loads do not stack
        // dialogs.
        showProgress();
        if (webView != null) {
            webView.loadUrl(campaignUrl);
        } else {
            Toast.makeText(CampaignActivity.this, "Campaign Url should not blank !", Toast.LENGTH_SHORT).show();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both sides are lower-cased, so a URL such as ".../ThankYou.html" or
                // ".../thankyou.html" matches the same way.
                if (url.toLowerCase().contains("ThankYou".toLowerCase())) {
                    Toast.makeText(CampaignActivity.this, "Thanks for vote..", Toast.LENGTH_SHORT)
                            .show();
                    // onBackPressed calls finish(), which does not return early from this method,
                    // so the analytics event below is still logged.
                    onBackPressed();

                    AnalyticsHelper.getInstance(CampaignActivity.this).TrackEvent("Campaign Vote completed"," Campaign Vote completed","Campaign Vote completed", null);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the navigation has been handled here, because
                // the else branch already loaded the URL itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for each finished page, including pages reached through redirects, so
                // hideProgress may be called when no dialog is left.
                hideProgress();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);

    }


    /**
     * Always replaces progressDialog with a fresh dialog and shows it.
     */
    private void showProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }


    private void hideProgress() {
        try {
            // progressDialog is set to null once dismissed, so a later call with no dialog lands
            // in the catch block instead of returning early.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackPressed() {
        // Both the close button and the "ThankYou" redirect end here. Ads are re-enabled, the
        // running flag cleared and a progress dialog still showing dismissed before finish().
        BaseAct.bShowAds = true;
        BaseAct.isCampaignRunnning = false;
        hideProgress();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled, and clicks on any other view fall to default and do
        // nothing.
        switch (view.getId()) {

            case R.id.iv_close_campaign:

                onBackPressed();

                AnalyticsHelper.getInstance(this).TrackEvent(
                        "Campaign Closed",
                        "Campaign Closed Click","Campaign Closed",null
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        // The flag is set before initViews, so it is already true while the page loads, and
        // onBackPressed clears it.
        BaseAct.isCampaignRunnning = true;
        initViews();
    }
}
