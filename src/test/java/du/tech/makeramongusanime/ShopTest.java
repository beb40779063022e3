/*
 * Robolectric tests of CuaHangActivity against a MockWebServer that the app reaches through the
 * http proxy properties. Each test can seed the player's coins and bought ids through NguoiChoi,
 * opens the shop, taps a set and then dialog buttons by their text. It then checks the balance,
 * the bought list, idBo and whether the shop finished. The cases are listing, buying at exactly
 * the price, cancelling, bought sets matched by whole id, the rewarded ad path, and a backend that
 * fails.
 */
package du.tech.makeramongusanime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import du.tech.makeramongusanime.object.NguoiChoi;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Three sets in relaxed JSON with single quotes: bo1 is free, bo2 costs 100 and bo3 costs 300.
     */
    static final String SETS = "[{id:'1',anh:'bo1.png',bo:'bo1',tien:'0'},{id:'2',anh:'bo2.png',bo:'bo2',tien:'100'},"
            + "{id:'3',anh:'bo3.png',bo:'bo3',tien:'300'}]";
    MockWebServer server = new MockWebServer();
    CuaHangActivity a;

    @Before
    public void backend() throws Exception {
        server.start();
        // Plain-http requests to any host go to the mock server, and the request line keeps the
        // full path that the listing test checks.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        // idBo is static and the purchase tests change it, so it is reset before each test.
        MainActivity.idBo = "bo1";
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("http.proxyHost");
        server.shutdown();
    }

    /**
     * Saved through NguoiChoi, so the shop reads these values when it opens.
     */
    void nguoiChoi(int tien, String daMua) {
        NguoiChoi nguoiChoi = new NguoiChoi(RuntimeEnvironment.getApplication());
        nguoiChoi.tien = tien;
        nguoiChoi.sanPhamDaMua = daMua;
        nguoiChoi.save();
    }

    void mo(String body) throws Exception {
        // A null body queues no answer; it is used once the server is shut down, so the request
        // fails.
        if (body != null) server.enqueue(new MockResponse().setBody(body));
        a = Robolectric.buildActivity(CuaHangActivity.class).setup().get();
        // Waits for the request and the first ad load, which later taps in the ad test rely on.
        MainTest.cho();
    }

    void chon(int i) {
        a.gdvSanPham.performItemClick(null, i, i);
    }

    /** Clicks the button with this text in the dialog on screen. */
    void bam(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws if the latest dialog has no view with that text.
        found.get(0).performClick();
    }

    @Test
    public void listsTheBackendSetsWithBalance() throws Exception {
        mo(SETS);
        assertTrue(server.takeRequest().getRequestLine().contains("/att/makeramongusanime/getAllBoData.php"));
        // With nothing saved, the player starts with 100 coins and an empty bought list.
        assertEquals("Money : 100", a.txtTien.getText());
        assertEquals(3, a.gdvSanPham.getAdapter().getCount());
        View cell = a.gdvSanPham.getAdapter().getView(2, null, a.gdvSanPham);
        assertEquals("300 coins", ((TextView) cell.findViewById(R.id.txtGia)).getText());
        assertEquals("bo3", a.adapter.getItem(2).anh);
    }

    @Test
    public void buyingWithExactlyThePriceUsesTheSet() throws Exception {
        mo(SETS);
        // Set 2 costs 100 and the player has exactly 100, so one OK spends all of it, records
        // "=2=", switches idBo and finishes the shop.
        chon(1);
        bam("OK");
        NguoiChoi nguoiChoi = new NguoiChoi(a);
        assertEquals(0, nguoiChoi.tien);
        assertEquals("=2=", nguoiChoi.sanPhamDaMua);
        assertEquals("bo2", MainActivity.idBo);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelChangesNothing() throws Exception {
        mo(SETS);
        chon(1);
        bam("Cancel");
        assertEquals(100, new NguoiChoi(a).tien);
        assertEquals("", new NguoiChoi(a).sanPhamDaMua);
        assertEquals("bo1", MainActivity.idBo);
        assertFalse(a.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void boughtSetIsUsedAtOnceMatchingWholeIds() throws Exception {
        // "=13=" contains 3 but not "=3=", so set 3 counts as unbought and tapping it does not
        // finish the shop. After "=13==3=" it is used at once and no coins are taken.
        nguoiChoi(100, "=13=");
        mo(SETS);
        chon(2);
        assertFalse(a.isFinishing());
        nguoiChoi(100, "=13==3=");
        chon(2);
        assertEquals(100, new NguoiChoi(a).tien);
        assertEquals("bo3", MainActivity.idBo);
        assertTrue(a.isFinishing());
    }

    @Test
    public void tooFewCoinsOffersAdThatAddsItsReward() throws Exception {
        // With 100 coins, set 3 at 300 is too dear: OK on the purchase opens an ad offer, and OK
        // there plays the stub ad worth 150, giving 250.
        mo(SETS);
        chon(2);
        bam("OK");
        Dialog more = ShadowDialog.getLatestDialog();
        bam("OK");
        assertFalse(more.isShowing());
        assertEquals(250, new NguoiChoi(a).tien);
        assertEquals("Money : 250", a.txtTien.getText());
        // At 250 the set is still too dear. The second ad's reload has not yet run on the looper,
        // so a toast is shown; after cho it has loaded, and 250 plus 150 gives 400.
        chon(2);
        bam("OK");
        bam("OK");
        assertEquals("Ads are not ready. Try again", ShadowToast.getTextOfLatestToast());
        MainTest.cho();
        chon(2);
        bam("OK");
        bam("OK");
        assertEquals(400, new NguoiChoi(a).tien);
    }

    @Test
    public void unreachableOrUnreadableBackendKeepsTheShopOpen() throws Exception {
        // A body that is not JSON leaves the grid without an adapter and the shop open.
        mo("<html>down</html>");
        assertNull(a.gdvSanPham.getAdapter());
        // With the server down the request fails, and the shop still shows the saved balance.
        server.shutdown();
        mo(null);
        assertNull(a.gdvSanPham.getAdapter());
        assertFalse(a.isFinishing());
        assertEquals("Money : 100", a.txtTien.getText());
    }
}
