/*
 * Checks that SpanUtils applies a font size only to the piece appended last, with the size in dip.
 */
package valletor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpanUtilsTest {

    @Test
    public void aStyleCoversOnlyThePieceAppendedJustBeforeIt() {
        SpannableStringBuilder text = new SpanUtils().append("12.50").append("元").setFontSize(12, true).create();
        assertEquals("12.50元", text.toString());
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        // "12.50" fills offsets 0 to 4, so the span over "元" runs from 5 to 6 and leaves the
        // number unstyled.
        assertEquals(5, text.getSpanStart(spans[0]));
        assertEquals(6, text.getSpanEnd(spans[0]));
        assertEquals(12, spans[0].getSize());
        // true as setFontSize's second argument gives a size in dip.
        assertTrue(spans[0].getDip());
    }
}
