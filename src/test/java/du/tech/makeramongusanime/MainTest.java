/*
 * Robolectric tests of MainActivity on set bo1. They cover layer order, choosing a category and
 * then an image, random picks, picks kept per set across a restart, the switch to another set on
 * return from the shop, and Data's parsing rules. Pixel checks draw khungNhanVat into a bitmap
 * once image loads have had time to finish, then read one point given on a 128 by 128 grid.
 */
package du.tech.makeramongusanime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import du.tech.makeramongusanime.adapterApp.AnhAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /**
     * Expected colours at the body point for body picks 0, 1 and 2, indexed by the first
     * category's vitri.
     */
    static final int[] THAN = {0xFFE53935, 0xFF1E88E5, 0xFF43A047};
    ActivityController<MainActivity> controller;
    MainActivity a;

    /** Lets background work (requests, image loads) finish and the main looper run. */
    static void cho() throws InterruptedException {
        // Fifteen rounds of 60 ms of real sleep plus 400 ms of looper time let background threads
        // deliver results and the main looper run them. The count is fixed, so a slower load would
        // not be waited for.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    /** The colour that the character shows at (x, y) of its 128-pixel canvas. */
    int mau(int x, int y) throws InterruptedException {
        cho();
        View v = a.khungNhanVat;
        // The bitmap takes the view's laid-out size, so the layout must have a non-zero size by
        // now.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts Glide's cross-fades. The idle lets them end, and the second draw
        // captures the final images.
        v.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.draw(new Canvas(bitmap));
        // Grid points scale to pixels, for example x 64 on a 640-pixel-wide view reads pixel 320.
        return bitmap.getPixel(x * v.getWidth() / 128, y * v.getHeight() / 128);
    }

    @Before
    public void moApp() {
        // idBo is static, so it is reset before each test and no test starts on a set left by
        // another.
        MainActivity.idBo = "bo1";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
    }

    @Test
    public void showsTheSetAsLayersOrderedByVt() throws Exception {
        // Five children: the layout's base child plus the four category layers of bo1.
        assertEquals(5, a.khungNhanVat.getChildCount());
        // Layer i sits at child i + 1, right above the base child.
        for (int i = 0; i < 4; i++) assertEquals(a.data.arrChuDeChon.get(i).anh, a.khungNhanVat.getChildAt(i + 1));
        assertEquals("Body", ((TextView) a.findViewById(R.id.txtTen)).getText());
        assertEquals(THAN[a.data.arrChuDeChon.get(0).vitri], mau(64, 74));
    }

    @Test
    public void choosingCategoryThenImageChangesItsLayer() throws Exception {
        // Category 2 of bo1 is Hat; its list begins with "trong", which is selected by default.
        a.gdvChuDe.performItemClick(null, 2, 2);
        assertEquals("Hat", a.txtTen.getText());
        AnhAdapter anh = (AnhAdapter) a.gdvAnh.getAdapter();
        assertEquals(Arrays.asList("trong", "bo1_mu1", "bo1_mu2"), Arrays.asList(anh.getItem(0), anh.getItem(1), anh.getItem(2)));
        assertEquals(0, anh.chon);
        a.gdvAnh.performItemClick(null, 2, 2);
        assertEquals(2, ((AnhAdapter) a.gdvAnh.getAdapter()).chon);
        // Expected colour at the hat point once bo1_mu2 is chosen.
        assertEquals(0xFFF06292, mau(64, 20));
    }

    @Test
    public void randomPicksForEveryLayer() throws Exception {
        HashSet<String> picks = new HashSet<>();
        // Twenty random rounds should give more than five distinct pick strings, so the test fails
        // only if the random picks repeat that often.
        for (int i = 0; i < 20; i++) {
            a.findViewById(R.id.btnNgauNhien).performClick();
            picks.add(a.data.layDataAnh());
        }
        assertTrue(picks.size() > 5);
        assertEquals(THAN[a.data.arrChuDeChon.get(0).vitri], mau(64, 74));
    }

    @Test
    public void picksAreKeptPerSetAfterRestart() throws Exception {
        // One index per category joined by "="; the first index, 2, selects the body colour
        // THAN[2].
        a.data.setidAnh("2=1=2=1");
        // Destroying the activity passes through onPause, which saves the picks that the new
        // activity from moApp reads back.
        controller.pause().stop().destroy();
        moApp();
        assertEquals("2=1=2=1", a.data.layDataAnh());
        assertEquals(THAN[2], mau(64, 74));
    }

    @Test
    public void shopButtonOpensShopAndTheChosenSetShowsOnReturn() throws Exception {
        a.findViewById(R.id.btnCuaHang).performClick();
        assertEquals(CuaHangActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Pausing, changing idBo and resuming acts like a return from the shop and reloads bo2,
        // whose first category is Backpack.
        controller.pause();
        MainActivity.idBo = "bo2";
        controller.resume();
        assertEquals("Backpack", a.txtTen.getText());
        assertEquals(5, a.khungNhanVat.getChildCount());
    }

    @Test
    public void dataSkipsVitri35PutsTrongFirstAndSortsByVt() throws Exception {
        Data data = new Data();
        // Body (vitri 7) ends up before Hat (12), the entry with vitri 35 is dropped, and only Hat
        // gets "trong" ahead of its images.
        data.chuyenDoiData("[{vitri:'12',ten:'Hat',anh:'a',arrData:['h']},{vitri:'35',ten:'X',anh:'a',arrData:['x']},"
                + "{vitri:'7',ten:'Body',anh:'a',arrData:['b']}]");
        assertEquals(2, data.arrChuDeChon.size());
        assertEquals("Body", data.arrChuDeChon.get(0).ten);
        assertEquals(Arrays.asList("b"), data.arrChuDeChon.get(0).arrAnh);
        assertEquals(Arrays.asList("trong", "h"), data.arrChuDeChon.get(1).arrAnh);
    }
}
