/*
 * Robolectric tests for CampaignActivity. openPage stores a campaign URL under the
 * ADMOB_CAMPAIGN_ID preference, clears BaseAct.bShowAds and builds the activity. assertClosed
 * checks the three static and activity effects expected once the page finishes. The tests cover
 * the first load, the close button and the WebViewClient's handling of followed links.
 */
package com.syvinor.bhimgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.brabelor.musiclib.v2.BaseAct;
import com.syvinor.bhimgeet.campaign.CampaignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    static CampaignActivity openPage() {
        // commit writes synchronously, so the URL is stored before setup runs onCreate. bShowAds
        // is forced false so that assertClosed can see it switch back to true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ADMOB_CAMPAIGN_ID", "http://campaign.test/vote").commit();
        BaseAct.bShowAds = false;
        return Robolectric.buildActivity(CampaignActivity.class).setup().get();
    }

    static void assertClosed(CampaignActivity page) {
        assertTrue(page.isFinishing());
        assertTrue(BaseAct.bShowAds);
        assertFalse(BaseAct.isCampaignRunnning);
    }

    @Test
    public void thePageLoadsTheSavedUrlAndTheCloseButtonClosesIt() {
        CampaignActivity page = openPage();
        assertEquals("http://campaign.test/vote", shadowOf((WebView) page.findViewById(R.id.webView_campaign)).getLastLoadedUrl());
        assertTrue(BaseAct.isCampaignRunnning);

        page.findViewById(R.id.iv_close_campaign).performClick();
        assertClosed(page);
    }

    @Test
    public void aThankYouUrlClosesThePageAndOtherUrlsLoadInIt() {
        CampaignActivity page = openPage();
        WebView webView = page.findViewById(R.id.webView_campaign);
        // The step2 link is passed straight to the client, and the test then checks that it was
        // loaded into the same WebView without finishing the page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://campaign.test/step2");
        assertEquals("http://campaign.test/step2", shadowOf(webView).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://campaign.test/thankyou?vote=1");
        assertClosed(page);
    }
}
