/*
 * Drives RenewalService behind a seeded session and tracks its effect on the home Live tab. The
 * test seeds category 1 at version 1 with one program and opens home. It starts the service and
 * waits for its refusal toast. It then posts a 200 message carrying category 1 at version 2 and
 * waits for the category to be refetched and shown. Last, it checks that screen-off stops the
 * service and clears the token and categories.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.KeepAliveHandler;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.JsonLiveAll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: keep-alive behind a seeded session; a refetched category reaches the home Live tab. */
@RunWith(RobolectricTestRunner.class)
public class RenewalServiceTest extends SessionTestSupport {

    @Test
    public void j10_keepAliveRefusalShowsAndNewerCategoryIsRefetched() {
        // Version 1 is lower than the version 2 sent later, which is what makes the later message
        // count as newer.
        SeparateS1Product.setmJsonData(new Gson().fromJson(
                "{\"list\":[{\"id\":1,\"title\":\"News\",\"version\":1,\"list\":[{\"id\":\"101\",\"title\":\"old\"}]}]}", JsonLiveAll.class));
        // The current category selects the list the Live tab shows, so the tab starts with this
        // one program.
        SeparateS1Product.setCurrCategory(SeparateS1Product.getLiveCategoryByID(1));
        FragmentChannel liveTab = fragment(openHome(), FragmentChannel.class);
        assertEquals(1, liveTab.binding.getHomeProgramList().size());
        RenewalService service = Robolectric.buildService(RenewalService.class).create().startCommand(0, 1).get();

        // the timer's first keep-alive goes out at once; the account stand-in refuses it
        waitFor("keep-alive refusal", () -> str(R.string.keepalive_error_461).equals(toast()));

        Category newer = new Category();
        newer.setId(1);
        newer.setVersion(2);
        // A second handler on the same service; what code 200 triggers is seen only through the
        // waits below.
        KeepAliveHandler handler = new KeepAliveHandler(service);
        Message msg = handler.obtainMessage(200);
        Bundle data = new Bundle();
        data.putParcelable("category", newer);
        msg.setData(data);
        handler.sendMessage(msg);
        // Three entries rather than the seeded one show that the list came from a new request.
        waitFor("category refetch", () -> SeparateS1Product.getLiveListByCategory(1).size() == 3);
        // The tab is checked separately because the data updates before the tab does.
        waitFor("live tab update", () -> liveTab.binding.getHomeProgramList().size() == 3);

        // Screen-off reaches the service through the application context.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitFor("stop on screen off", () -> shadowOf(service).isStoppedBySelf());
        assertNull(SeparateS1Product.getToken());
        assertEquals(0, SeparateS1Product.getAllLiveCategoryList().size());
    }
}
