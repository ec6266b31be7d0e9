package tmp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stone.Advine.R;
import com.wx.wheelview.widget.WheelView;

import net.MyWheelAdapter;
import net.PopupWindowHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class WheelShotTest {
    @Test
    public void shot() throws Exception {
        Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        View v = LayoutInflater.from(a).inflate(R.layout.time_test, null);
        WheelView w = v.findViewById(R.id.start_year);
        WheelView m = v.findViewById(R.id.start_month);
        List<String> ys = new ArrayList<>(); for (int i = 1900; i <= 2099; i++) ys.add(i + "年");
        List<String> ms = new ArrayList<>(); for (int i = 1; i <= 12; i++) ms.add((i < 10 ? "0" : "") + i + "月");
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = 0xFFFF0000; style.holoBorderColor = 0xFF3F7FE8;
        for (WheelView x : new WheelView[]{w, m}) { x.setSkin(WheelView.Skin.Holo); x.setLoop(true); x.setStyle(style); x.setWheelAdapter(new MyWheelAdapter(a)); }
        w.setWheelData(ys); w.setSelection(126);
        m.setWheelData(ms); m.setSelection(0);
        w.setWheelSize(5); m.setWheelSize(5);
        PopupWindowHelper h = new PopupWindowHelper(v);
        h.showFromBottom(a.getWindow().getDecorView(), a);
        ShadowLooper.idleMainLooper();
        assertEquals("2026年", w.getSelectionItem());
        assertEquals("01月", m.getSelectionItem());
        w.setSelection(130);
        ShadowLooper.idleMainLooper();
        assertEquals("2030年", w.getSelectionItem());
        int ih = w.getHeight() / 5;
        w.scrollListBy(ih * 2 + ih / 3);
        ShadowLooper.idleMainLooper();
        assertEquals("2032年", w.getSelectionItem());
        w.scrollListBy(-ih * 3);
        ShadowLooper.idleMainLooper();
        assertEquals("2029年", w.getSelectionItem());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/issue6-wheel.png"));
        System.out.println("ALPHA " + a.getWindow().getAttributes().alpha + " size " + v.getWidth() + "x" + v.getHeight());
        h.dismiss(a);
        System.out.println("ALPHA2 " + a.getWindow().getAttributes().alpha);
    }
}
