package com.quataro.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numbers that the code hard-codes resolve to the resources it means. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

  @Test
  public void hardCodedNumbersNameTheirResources() {
    android.content.Context context =
        new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    Resources res = context.getResources();
    // a layout by its number inflates with the root tag that DataBinderMapperImpl checks for it
    LayoutInflater inflater = LayoutInflater.from(context);
    assertEquals("layout/activity_login_0", inflater.inflate(2131492893, null).getTag());
    assertEquals("layout/fragment_user_info_set_0", inflater.inflate(2131492952, null).getTag());
    assertEquals("layout/view_empty_in_app_0", inflater.inflate(2131493053, null).getTag());
    assertEquals("container", res.getResourceEntryName(2131296543));
    assertEquals(context.getColor(R.color.colorPrimary), context.getColor(2131034181));
    assertNotNull(context.getDrawable(2131165441));
    assertEquals(res.getString(R.string.app_title), res.getString(2131886122));
    assertEquals("AppTheme.Dialog", res.getResourceEntryName(2131951629).replace('_', '.'));
    assertEquals(res.getDimensionPixelSize(R.dimen.one_dp), res.getDimensionPixelSize(2131099805));
  }
}
