/*
 * Checks, under Robolectric, that the resource ids the app uses as bare numbers or through its
 * data-binding mapper resolve to the intended resources, and that dp conversion follows the screen
 * density.
 */
package com.quataro.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers that the code hard-codes resolve to the resources it means. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyMappedLayoutInflatesWithTheRootTagTheMapperChecks() {
        // Layouts are inflated under AppTheme rather than the bare application, so theme
        // attributes they reference can resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Map.Entry<String, Integer> e : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            // Each key of the mapper's lookup table must equal the root tag of the layout it maps
            // to, and the mapper must return a binding for a freshly inflated view of that layout.
            assertEquals(e.getKey(), inflater.inflate(e.getValue(), null).getTag());
            assertNotNull(e.getKey(), new DataBinderMapperImpl().getDataBinder(null,
                    inflater.inflate(e.getValue(), null), e.getValue()));
        }
    }

    @Test
    public void hardCodedNumbersNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals("container", res.getResourceEntryName(2131296543));
        assertEquals(context.getColor(R.color.colorPrimary), context.getColor(2131034181));
        assertNotNull(context.getDrawable(2131165441));
        assertEquals(res.getString(R.string.app_title), res.getString(2131886122));
        assertEquals("AppTheme.Dialog", res.getResourceEntryName(2131951629).replace('_', '.'));
        assertEquals(res.getDimensionPixelSize(R.dimen.one_dp), res.getDimensionPixelSize(2131099805));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpConvertsAtTheDensityWithoutRoundingEachDp() {
        // hdpi scales by 1.5, so 10 dp must give exactly 15 px.
        assertEquals(15, app.util.DensityUtils.dpToPx(10));
    }
}
