/*
 * Checks three screens that show an image or a referral code and let the user save or share it:
 * the share center, the home picture and the material picture. Each share tap opens a board titled
 * 分享到. openBoardAndPickFirst idles the main looper, records the board's platform labels in order
 * and picks the first. Tests compare those labels with each screen's list and read the save result
 * from the latest toast. The share center test also decodes its QR bitmap with ZXing to check the
 * name carried in the link.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The screens that show a picture or the referral code and save or share it. */
public class ShareScreensTest extends StandInTest {

    /** The platforms the share board offers; picks the first one. */
    private static List<String> openBoardAndPickFirst() {
        // Idling first runs the work queued on the main thread, so the board is the latest dialog
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(board).getTitle().toString());
        ListView list = board.getListView();
        List<String> names = new ArrayList<>();
        // Labels come from the adapter, not the child views, so items that are not laid out are
        // still counted.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i).toString());
        }
        shadowOf(board).clickOnItem(0);
        return names;
    }

    @Test
    public void shareCenterShowsTheReferralCodeAndSharesIt() throws Exception {
        logIn("10001", "123456");
        ShareCenterActivity screen = Robolectric.buildActivity(ShareCenterActivity.class).setup().get();
        assertEquals("10001", ((TextView) screen.findViewById(R.id.tv_tuijianma)).getText().toString());
        ImageView qr = screen.findViewById(R.id.iv_erweima);
        // A scanner reads the agent's name as it is, not its UTF-8 bytes taken one by one.
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The pattern keeps the mercId value up to the next &; if that parameter came last,
        // nothing would match and the whole text would be compared.
        assertEquals("张伟", read.replaceFirst(".*mercId=([^&]*)&.*", "$1"));

        tapClearingToasts(screen.findViewById(R.id.share_text));
        assertEquals(List.of("微信", "微信朋友圈"), openBoardAndPickFirst());
        // Sharing to the first platform shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        tapClearingToasts(screen.findViewById(R.id.save_text));
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homePictureIsSavedAndShared() throws Exception {
        logIn("10001", "123456");
        Intent intent = new Intent().putExtra("pic", "https://example.com/yzg/banner1.png");
        HomePicActivity screen = Robolectric.buildActivity(HomePicActivity.class, intent).setup().get();
        ViewGroup bar = screen.findViewById(R.id.topBarView);
        // Child 1 of the top bar is its title text.
        assertEquals("图片详情", ((TextView) bar.getChildAt(1)).getText().toString());

        // Save and share are found among the bar's children by their labels.
        tapClearingToasts(withText(bar, "保存"));
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        tapClearingToasts(withText(bar, "分享"));
        assertEquals(List.of("QQ", "微信", "微信朋友圈"), openBoardAndPickFirst());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved file
    public void materialPictureIsSavedAndShared() {
        Intent intent = new Intent().putExtra("pic", "https://example.com/yzg/goods1.png");
        PicDetailActivity screen = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();
        tapClearingToasts(screen.findViewById(R.id.save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        tapClearingToasts(screen.findViewById(R.id.share));
        // This board lists QQ last, unlike the home picture's board.
        assertEquals(List.of("微信", "微信朋友圈", "QQ"), openBoardAndPickFirst());
        tapClearingToasts(screen.findViewById(R.id.back));
        // The back control finishes the screen.
        assertEquals(true, screen.isFinishing());
    }

    /**
     * Scans only direct children and returns the first TextView whose text equals the label, or
     * null if there is none.
     */
    private static android.view.View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView
                    && text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        return null;
    }
}
