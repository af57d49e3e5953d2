/*
 * Turns a layout id and an inflated root view into the matching generated data binding object, and
 * answers the reverse lookups the data binding runtime asks a mapper for. Two tables drive this. A
 * sparse int table maps each known layout id to a dense code from 1 to 54, and a string table maps
 * each root tag back to that same layout id. getDataBinder converts the id to a code, checks that
 * the view has a tag, and hands off to one of two group methods. Each group method is a switch
 * that compares the exact tag string before constructing the binding. A third table turns binding
 * property ids into names, and collectDependencies supplies mappers from other modules. All three
 * tables are filled by static initializers, so they are complete before the first lookup runs.
 */
package com.quataro.face;

import app.databinding.AboutFragmentBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.BranchDetailBindingImpl;
import app.databinding.FaceRegisterBindingImpl;
import app.databinding.BranchEditBindingImpl;
import app.databinding.BranchInfoItemBinding;
import app.databinding.BranchItemBindingImpl;
import app.databinding.BranchSignConfigBinding;
import app.databinding.BranchUserFormBindingImpl;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ButtonsPanelBindingImpl;
import app.databinding.CameraBranchBindingImpl;
import app.databinding.CardButtonBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.CheckinStatItemBindingImpl;
import app.databinding.CheckinStatBindingImpl;
import app.databinding.CheckinItemBindingImpl;
import app.databinding.DateStatBindingImpl;
import app.databinding.DialogFormBindingImpl;
import app.databinding.DirectWipeItemBindingImpl;
import app.databinding.FaceDateItemBindingImpl;
import app.databinding.FaceImageItemBindingImpl;
import app.databinding.FaceListBindingImpl;
import app.databinding.FaceLogCardBindingImpl;
import app.databinding.FaceLogItemBindingImpl;
import app.databinding.EmptyLayoutBindingImpl;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ItemMemberDateBindingImpl;
import app.databinding.FragmentListBindingImpl;
import app.databinding.LessonInfoBindingImpl;
import app.databinding.LinearRootBindingImpl;
import app.databinding.ListFragmentBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MemberAvatarBindingImpl;
import app.databinding.MemberDetailBindingImpl;
import app.databinding.MemListDateBindingImpl;
import app.databinding.PlainLayoutBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.SignOtherConfigBinding;
import app.databinding.SimpleTextBindingImpl;
import app.databinding.SimpleListItem1BindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.StudentDetailBindingImpl;
import app.databinding.StudentEditBindingImpl;
import app.databinding.StudentFaceItemBindingImpl;
import app.databinding.StudentFaceBindingImpl;
import app.databinding.StudentListBindingImpl;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.UserInfoBindingImpl;
import app.databinding.UserInfoEditBindingImpl;
import app.databinding.UserInfoItemBindingImpl;
import app.databinding.WebViewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper base class, whose overridden methods the runtime
 * calls. Lookups here cover only the layouts and ids listed in the tables below; anything else
 * gets null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a code from 1 to 54, in the order the ids were added. The capacity of 54
   * equals the number of entries, so the array need not grow while the static block runs.
   * SparseIntArray finds keys by binary search and answers 0 for an absent key, which is why code
   * 0 is never assigned and stands for an unknown layout.
   */
  public static final SparseIntArray resourceIdToLayoutCode = new SparseIntArray(54);

  static {
    // The code for this first key pairs with the tag "layout/activity_login_0". That tag maps back
    // to the same key in InnerLayoutIdLookup, and the two tables line up entry for entry in the
    // same order.
    resourceIdToLayoutCode.put(2131492893, 1);
    resourceIdToLayoutCode.put(2131492894, 2);
    resourceIdToLayoutCode.put(2131492895, 3);
    resourceIdToLayoutCode.put(2131492896, 4);
    resourceIdToLayoutCode.put(2131492897, 5);
    resourceIdToLayoutCode.put(2131492898, 6);
    resourceIdToLayoutCode.put(2131492899, 7);
    // The key jumps by ten from the previous one, while the code still advances by one, from 7 to
    // 8. Codes stay dense even where keys skip, so a new layout must get the next free code and a
    // matching case, or getDataBinder returns null for it.
    resourceIdToLayoutCode.put(2131492909, 8);
    resourceIdToLayoutCode.put(2131492925, 9);
    resourceIdToLayoutCode.put(2131492926, 10);
    resourceIdToLayoutCode.put(2131492928, 11);
    resourceIdToLayoutCode.put(2131492929, 12);
    resourceIdToLayoutCode.put(2131492931, 13);
    resourceIdToLayoutCode.put(2131492932, 14);
    resourceIdToLayoutCode.put(2131492933, 15);
    resourceIdToLayoutCode.put(2131492934, 16);
    resourceIdToLayoutCode.put(2131492935, 17);
    resourceIdToLayoutCode.put(2131492936, 18);
    resourceIdToLayoutCode.put(2131492937, 19);
    resourceIdToLayoutCode.put(2131492938, 20);
    resourceIdToLayoutCode.put(2131492939, 21);
    resourceIdToLayoutCode.put(2131492940, 22);
    resourceIdToLayoutCode.put(2131492941, 23);
    resourceIdToLayoutCode.put(2131492942, 24);
    resourceIdToLayoutCode.put(2131492943, 25);
    resourceIdToLayoutCode.put(2131492944, 26);
    resourceIdToLayoutCode.put(2131492945, 27);
    resourceIdToLayoutCode.put(2131492946, 28);
    resourceIdToLayoutCode.put(2131492947, 29);
    resourceIdToLayoutCode.put(2131492948, 30);
    resourceIdToLayoutCode.put(2131492949, 31);
    resourceIdToLayoutCode.put(2131492950, 32);
    resourceIdToLayoutCode.put(2131492951, 33);
    resourceIdToLayoutCode.put(2131492952, 34);
    resourceIdToLayoutCode.put(2131492953, 35);
    resourceIdToLayoutCode.put(2131492957, 36);
    resourceIdToLayoutCode.put(2131492958, 37);
    resourceIdToLayoutCode.put(2131492959, 38);
    resourceIdToLayoutCode.put(2131492960, 39);
    resourceIdToLayoutCode.put(2131492961, 40);
    resourceIdToLayoutCode.put(2131492962, 41);
    resourceIdToLayoutCode.put(2131492963, 42);
    resourceIdToLayoutCode.put(2131492964, 43);
    resourceIdToLayoutCode.put(2131492965, 44);
    resourceIdToLayoutCode.put(2131492966, 45);
    resourceIdToLayoutCode.put(2131492967, 46);
    resourceIdToLayoutCode.put(2131492968, 47);
    resourceIdToLayoutCode.put(2131492969, 48);
    resourceIdToLayoutCode.put(2131492970, 49);
    resourceIdToLayoutCode.put(2131492971, 50);
    // Code 51 is the first code of the second group, since (51 - 1) / 50 = 1. From here on, the
    // matching cases live in getDataBinderForSecondGroup.
    resourceIdToLayoutCode.put(2131493041, 51);
    resourceIdToLayoutCode.put(2131493051, 52);
    resourceIdToLayoutCode.put(2131493052, 53);
    // Code 54 is the highest. Codes up to 100 would still give group index 1, but a code of 101 or
    // more gives group index 2, which getDataBinder does not dispatch and so answers with null.
    resourceIdToLayoutCode.put(2131493053, 54);
  }

  /**
   * Builds the binding for a single-root layout. The result is null when the layout id is not in
   * the table. For a known id, a missing tag raises RuntimeException, and a tag that is not the
   * expected string raises IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads as 0. The test below therefore filters out
    // unknown layouts and keeps code 0 out of both switches.
    int localizedLayoutId = resourceIdToLayoutCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognized, so views of unknown layouts may have
      // no tag at all and still get a plain null result.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the group switch, so a known layout with an untagged root never
        // reaches the tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      // layout codes are handled in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Group index 0 covers codes 1 to 50.
      if(groupIndex == 0) {
        return getDataBinderForFirstGroup(component, view, localizedLayoutId, tag);
      }
      // Group index 1 covers codes 51 to 100, of which only 51 to 54 exist in the table.
      if(groupIndex == 1) {
        return getDataBinderForSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids and for any group index other than 0 or 1.
    return null;
  }

  /**
   * Holds the cases for codes 1 to 50. Each case compares the tag with one exact string, then
   * either constructs that case's binding from the component and view or throws. No case falls
   * through to the next, so the switch needs no break statements.
   */
  public final ViewDataBinding getDataBinderForFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Layout id 2131492893 reads as code 1 from the table and gives group (1 - 1) / 50 = 0. A
      // root tagged "layout/activity_login_0" then yields an ActivityLoginBindingImpl.
      case  1: {
        // The literal is the receiver of equals, so a tag that is not a String, or a string with
        // another name or suffix, fails the test instead of throwing a ClassCastException.
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        // The message carries the received tag, so when the view and the layout id passed in
        // disagree, the tag actually found is visible.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  2: {
        if("layout/activity_login_email_0".equals(tag)) {
          return new DialogFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
      }
      case  3: {
        if("layout/activity_login_overseas_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_overseas is invalid. Received: " + tag);
      }
      case  4: {
        if("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  5: {
        if("layout/activity_register_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  6: {
        if("layout/activity_splash_0".equals(tag)) {
          return new FrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  7: {
        if("layout/activity_webview_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  8: {
        if("layout/data_binding_placeholder_fragment_weixin_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_binding_placeholder_fragment_weixin is invalid. Received: " + tag);
      }
      case  9: {
        if("layout/dialog_baidu_account_0".equals(tag)) {
          return new ButtonsPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_baidu_account is invalid. Received: " + tag);
      }
      case  10: {
        if("layout/dialog_face_detector_0".equals(tag)) {
          return new ButtonBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_detector is invalid. Received: " + tag);
      }
      case  11: {
        if("layout/fragment_base_setting_0".equals(tag)) {
          return new AboutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_setting is invalid. Received: " + tag);
      }
      case  12: {
        if("layout/fragment_branch_select_0".equals(tag)) {
          return new ListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branch_select is invalid. Received: " + tag);
      }
      case  13: {
        if("layout/fragment_daily_stat_data_0".equals(tag)) {
          return new DateStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_stat_data is invalid. Received: " + tag);
      }
      case  14: {
        if("layout/fragment_face_date_list_0".equals(tag)) {
          return new FaceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_date_list is invalid. Received: " + tag);
      }
      case  15: {
        if("layout/fragment_face_detector_0".equals(tag)) {
          return new CameraBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_detector is invalid. Received: " + tag);
      }
      case  16: {
        if("layout/fragment_face_take_0".equals(tag)) {
          return new FaceRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_take is invalid. Received: " + tag);
      }
      case  17: {
        if("layout/fragment_main_0".equals(tag)) {
          return new MemberDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  18: {
        if("layout/fragment_mem_list_date_0".equals(tag)) {
          return new MemListDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mem_list_date is invalid. Received: " + tag);
      }
      case  19: {
        if("layout/fragment_mine_0".equals(tag)) {
          return new BranchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  20: {
        if("layout/fragment_other_sign_config_0".equals(tag)) {
          // Unlike most cases, the class built here has no Impl suffix. It is still constructed
          // with the same two arguments, so it must offer a constructor taking the component and
          // the view.
          return new SignOtherConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_sign_config is invalid. Received: " + tag);
      }
      case  21: {
        if("layout/fragment_other_statistic_main_0".equals(tag)) {
          return new CheckinStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_statistic_main is invalid. Received: " + tag);
      }
      case  22: {
        if("layout/fragment_sign_config_0".equals(tag)) {
          return new BranchSignConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_config is invalid. Received: " + tag);
      }
      case  23: {
        if("layout/fragment_sign_up_branch_0".equals(tag)) {
          return new BranchEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_branch is invalid. Received: " + tag);
      }
      case  24: {
        if("layout/fragment_sign_up_person_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_person is invalid. Received: " + tag);
      }
      case  25: {
        if("layout/fragment_student_detail_face_0".equals(tag)) {
          return new StudentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_detail_face is invalid. Received: " + tag);
      }
      case  26: {
        if("layout/fragment_student_edit_0".equals(tag)) {
          return new StudentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_edit is invalid. Received: " + tag);
      }
      case  27: {
        if("layout/fragment_student_face_sign_log_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_face_sign_log is invalid. Received: " + tag);
      }
      case  28: {
        if("layout/fragment_student_lesson_list_0".equals(tag)) {
          return new StudentFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_lesson_list is invalid. Received: " + tag);
      }
      case  29: {
        if("layout/fragment_student_list_0".equals(tag)) {
          return new StudentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_list is invalid. Received: " + tag);
      }
      case  30: {
        if("layout/fragment_taecher_edit_0".equals(tag)) {
          return new UserInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_taecher_edit is invalid. Received: " + tag);
      }
      case  31: {
        if("layout/fragment_teacher_detail_0".equals(tag)) {
          return new UserInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_detail is invalid. Received: " + tag);
      }
      case  32: {
        if("layout/fragment_teacher_list_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_list is invalid. Received: " + tag);
      }
      case  33: {
        if("layout/fragment_upload_image_to_sign_0".equals(tag)) {
          return new BranchInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_image_to_sign is invalid. Received: " + tag);
      }
      case  34: {
        if("layout/fragment_user_info_set_0".equals(tag)) {
          return new BranchUserFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_set is invalid. Received: " + tag);
      }
      case  35: {
        if("layout/fragment_weixin_0".equals(tag)) {
          return new CardButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weixin is invalid. Received: " + tag);
      }
      case  36: {
        if("layout/item_branch_0".equals(tag)) {
          return new BranchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_branch is invalid. Received: " + tag);
      }
      case  37: {
        if("layout/item_direct_wipe_list_0".equals(tag)) {
          return new DirectWipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_direct_wipe_list is invalid. Received: " + tag);
      }
      case  38: {
        if("layout/item_face_date_list_0".equals(tag)) {
          return new FaceDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_date_list is invalid. Received: " + tag);
      }
      case  39: {
        if("layout/item_face_image_add_0".equals(tag)) {
          return new FaceImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_image_add is invalid. Received: " + tag);
      }
      case  40: {
        if("layout/item_face_log_0".equals(tag)) {
          return new FaceLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_log is invalid. Received: " + tag);
      }
      case  41: {
        if("layout/item_face_sign_log_0".equals(tag)) {
          return new FaceLogCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_sign_log is invalid. Received: " + tag);
      }
      case  42: {
        if("layout/item_face_sign_new_log_0".equals(tag)) {
          return new ItemMemberDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_sign_new_log is invalid. Received: " + tag);
      }
      case  43: {
        if("layout/item_lesson_list_0".equals(tag)) {
          return new LessonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_list is invalid. Received: " + tag);
      }
      case  44: {
        if("layout/item_log_0".equals(tag)) {
          return new SimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
      }
      case  45: {
        if("layout/item_mem_list_date_0".equals(tag)) {
          return new MemberAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mem_list_date is invalid. Received: " + tag);
      }
      case  46: {
        if("layout/item_other_statistic_0".equals(tag)) {
          return new CheckinStatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_statistic is invalid. Received: " + tag);
      }
      case  47: {
        if("layout/item_other_statstic_today_0".equals(tag)) {
          return new CheckinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_statstic_today is invalid. Received: " + tag);
      }
      case  48: {
        if("layout/item_student_list_0".equals(tag)) {
          return new StudentFaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_list is invalid. Received: " + tag);
      }
      case  49: {
        if("layout/item_teacher_header_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher_header is invalid. Received: " + tag);
      }
      // Code 50 is the last code this method handles, since (50 - 1) / 50 = 0 sends it here. Its
      // tag, "layout/item_teacher_list_0", maps back through InnerLayoutIdLookup to the key the
      // table turns into 50.
      case  50: {
        if("layout/item_teacher_list_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher_list is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside the listed cases, such as 51 to 54 when this public method
    // is called directly, because every case above ends in a return or a throw.
    return null;
  }

  /**
   * Holds the cases for codes 51 to 54, the part of the table past the first 50 codes. It follows
   * the same check-the-tag-then-construct-or-throw pattern as the first group.
   */
  public final ViewDataBinding getDataBinderForSecondGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // For code 51, (51 - 1) / 50 = 1 routes the call here, and the root's tag must be
      // "layout/simple_list_item_1_0".
      case  51: {
        if("layout/simple_list_item_1_0".equals(tag)) {
          return new SimpleListItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_list_item_1 is invalid. Received: " + tag);
      }
      case  52: {
        if("layout/view_empty_added_branch_0".equals(tag)) {
          return new LinearRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_added_branch is invalid. Received: " + tag);
      }
      case  53: {
        if("layout/view_empty_create_branch_0".equals(tag)) {
          return new PlainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_create_branch is invalid. Received: " + tag);
      }
      // Code 54 is the highest code in the table, so this is the last case a call from
      // getDataBinder can reach.
      case  54: {
        if("layout/view_empty_in_app_0".equals(tag)) {
          return new ImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_in_app is invalid. Received: " + tag);
      }
    }
    // A code below 51 passed to this method directly lands here, because the first group's cases
    // are not repeated in this switch.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array gives null
   * at once. For a known layout, the first view must carry a tag or a RuntimeException is thrown.
   * No branch constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the table lookup, so views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = resourceIdToLayoutCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check by turning a root tag into its layout id, with 0 for a null tag or one
   * absent from InnerLayoutIdLookup. For example, "layout/item_log_0" yields 2131492965, which
   * resourceIdToLayoutCode turns into code 44, the case that builds SimpleTextBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answering 0 here gives a null tag the same result as an unknown one, without consulting the
    // map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent tag is mapped to 0
    // before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name through InnerBrLookup. Ids 0 to 160 are filled, so
   * 89 gives "name", while 161 gives null because SparseArray.get answers null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding new instances of three mappers from other modules so
   * lookups can be delegated to them. The initial capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new moe.xing.gallery.DataBinderMapperImpl());
    result.add(new moe.xing.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Declared abstract and holding only a static table, so it cannot be instantiated directly and
   * serves as a holder. Its table loads on first access to sKeys, at the latest on the first
   * convertBrIdToString call.
   */
  public abstract static class InnerBrLookup {
    /**
     * The capacity of 161 equals the number of ids, 0 through 160. They are put in ascending
     * order, so each put appends after the sparse array's existing sorted keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(161);

    static {
      // Id 0 maps to "_all", and ids 1 to 160 follow with one name each, so no id in the range 0
      // to 160 returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "absentCount");
      sKeys.put(2, "address");
      sKeys.put(3, "adminNum");
      sKeys.put(4, "afterPayCount");
      sKeys.put(5, "allowEditBranch");
      sKeys.put(6, "appEndDay");
      sKeys.put(7, "appoint");
      sKeys.put(8, "arrive");
      sKeys.put(9, "arriveNum");
      sKeys.put(10, "arriveTime");
      sKeys.put(11, "arriveTitle");
      sKeys.put(12, "baiduFaceToken");
      sKeys.put(13, "boy");
      sKeys.put(14, "branch");
      sKeys.put(15, "branchId");
      sKeys.put(16, "build");
      sKeys.put(17, "calId");
      sKeys.put(18, "calTo");
      sKeys.put(19, "calendar");
      sKeys.put(20, "checkSide");
      sKeys.put(21, "comment");
      sKeys.put(22, "commentReply");
      sKeys.put(23, "config");
      sKeys.put(24, "cont");
      sKeys.put(25, "contract");
      sKeys.put(26, "courseId");
      sKeys.put(27, "courseNum");
      sKeys.put(28, "courseTitle");
      sKeys.put(29, "createAt");
      sKeys.put(30, "created");
      sKeys.put(31, "data");
      sKeys.put(32, "dateStat");
      sKeys.put(33, "dated");
      sKeys.put(34, "days");
      sKeys.put(35, "desc");
      sKeys.put(36, "employeeNum");
      sKeys.put(37, "end");
      sKeys.put(38, "expireAt");
      sKeys.put(39, "face");
      sKeys.put(40, "faceId");
      sKeys.put(41, "faceInfo");
      sKeys.put(42, "faceNewStat");
      sKeys.put(43, "finance");
      sKeys.put(44, "girl");
      sKeys.put(45, "gwNum");
      sKeys.put(46, "hasCt");
      sKeys.put(47, "hasFace");
      sKeys.put(48, "hasWeixin");
      sKeys.put(49, "hours");
      sKeys.put(50, "id");
      sKeys.put(51, "imageUrl");
      sKeys.put(52, "intentionCourseNum");
      sKeys.put(53, "inviteUrl");
      sKeys.put(54, "isExpired");
      sKeys.put(55, "isTrial");
      sKeys.put(56, "isVip");
      sKeys.put(57, "ksLeft");
      sKeys.put(58, "lastSignTime");
      sKeys.put(59, "lateEarlyCount");
      sKeys.put(60, "leave");
      sKeys.put(61, "leaveCan");
      sKeys.put(62, "leaveLeft");
      sKeys.put(63, "leaveNum");
      sKeys.put(64, "leaveReason");
      sKeys.put(65, "leaveTime");
      sKeys.put(66, "lesson");
      sKeys.put(67, "lessonContract");
      sKeys.put(68, "lessonId");
      sKeys.put(69, "live");
      sKeys.put(70, "log");
      sKeys.put(71, "logo");
      sKeys.put(72, "maxNum");
      sKeys.put(73, "memId");
      sKeys.put(74, "memLogo");
      sKeys.put(75, "memMobile");
      sKeys.put(76, "memNum");
      sKeys.put(77, "memNumNotSign");
      sKeys.put(78, "memNumSign");
      sKeys.put(79, "memRead");
      sKeys.put(80, "memTitle");
      sKeys.put(81, "memTitleSub");
      sKeys.put(82, "memType");
      sKeys.put(83, "member");
      sKeys.put(84, "memberNum");
      sKeys.put(85, "mobile");
      sKeys.put(86, "mobileBackup");
      sKeys.put(87, "model");
      sKeys.put(88, "monthPrice");
      sKeys.put(89, "name");
      sKeys.put(90, "normalCount");
      sKeys.put(91, "notice");
      sKeys.put(92, "onlyFaceSign");
      sKeys.put(93, "over");
      sKeys.put(94, "overState");
      sKeys.put(95, "overTitle");
      sKeys.put(96, "ownerName");
      sKeys.put(97, "password");
      sKeys.put(98, "passwordUsername");
      sKeys.put(99, "phone");
      sKeys.put(100, "price");
      sKeys.put(101, "promoNum");
      sKeys.put(102, "readNum");
      sKeys.put(103, "role");
      sKeys.put(104, "roleTitle");
      sKeys.put(105, "roomId");
      sKeys.put(106, "roomNum");
      sKeys.put(107, "roomTitle");
      sKeys.put(108, "saleAdmin");
      sKeys.put(109, "saleTeacher");
      sKeys.put(110, "score");
      sKeys.put(111, "sex");
      sKeys.put(112, "sexTitle");
      sKeys.put(113, "shareNum");
      sKeys.put(114, "sign");
      sKeys.put(115, "signCount");
      sKeys.put(116, "signTitle");
      sKeys.put(117, "smsLeft");
      sKeys.put(118, "smsLeftBuy");
      sKeys.put(119, "smsLeftGive");
      sKeys.put(120, "start");
      sKeys.put(121, "state");
      sKeys.put(122, "string");
      sKeys.put(123, "string2");
      sKeys.put(124, "student");
      sKeys.put(125, "studentID");
      sKeys.put(126, "studentId");
      sKeys.put(127, "studentName");
      sKeys.put(128, "studentNum");
      sKeys.put(129, "takePhotoConfig");
      sKeys.put(130, "teacher");
      sKeys.put(131, "teacherDescWithoutHour");
      sKeys.put(132, "teacherHour");
      sKeys.put(133, "teacherId");
      sKeys.put(134, "teacherLogo");
      sKeys.put(135, "teacherNum");
      sKeys.put(136, "teacherPermission");
      sKeys.put(137, "teacherS");
      sKeys.put(138, "teacherSHour");
      sKeys.put(139, "teacherSTitle");
      sKeys.put(140, "teacherTitle");
      sKeys.put(141, "teamId");
      sKeys.put(142, "teamTitle");
      sKeys.put(143, "test");
      sKeys.put(144, "timeEnd");
      sKeys.put(145, "timeLengthTitle");
      sKeys.put(146, "timeList");
      sKeys.put(147, "timeStart");
      sKeys.put(148, "timeTitle");
      sKeys.put(149, "title");
      sKeys.put(150, "type");
      sKeys.put(151, "typeTitle");
      sKeys.put(152, "url");
      sKeys.put(153, "user");
      sKeys.put(154, "vip");
      sKeys.put(155, "vipStr");
      sKeys.put(156, "weekday");
      sKeys.put(157, "weekdays");
      sKeys.put(158, "wipe");
      sKeys.put(159, "wipeType");
      // This is the highest id, 160, which is why the capacity is 161; any larger id gets null
      // from convertBrIdToString.
      sKeys.put(160, "yearPrice");
    }
  }

  /**
   * Holds the tag-to-layout-id table for getLayoutId. Like InnerBrLookup, it is abstract and
   * serves only as a static holder. Its 54 entries mirror resourceIdToLayoutCode key for key.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // The keys are the same strings the group methods compare against. A tag that a case accepts
      // therefore maps back to the layout id whose code selects that case.
      sKeys.put("layout/activity_login_0", 2131492893);
      sKeys.put("layout/activity_login_email_0", 2131492894);
      sKeys.put("layout/activity_login_overseas_0", 2131492895);
      sKeys.put("layout/activity_main_0", 2131492896);
      sKeys.put("layout/activity_register_0", 2131492897);
      sKeys.put("layout/activity_splash_0", 2131492898);
      sKeys.put("layout/activity_webview_0", 2131492899);
      sKeys.put("layout/data_binding_placeholder_fragment_weixin_0", 2131492909);
      sKeys.put("layout/dialog_baidu_account_0", 2131492925);
      sKeys.put("layout/dialog_face_detector_0", 2131492926);
      sKeys.put("layout/fragment_base_setting_0", 2131492928);
      sKeys.put("layout/fragment_branch_select_0", 2131492929);
      sKeys.put("layout/fragment_daily_stat_data_0", 2131492931);
      sKeys.put("layout/fragment_face_date_list_0", 2131492932);
      sKeys.put("layout/fragment_face_detector_0", 2131492933);
      sKeys.put("layout/fragment_face_take_0", 2131492934);
      sKeys.put("layout/fragment_main_0", 2131492935);
      sKeys.put("layout/fragment_mem_list_date_0", 2131492936);
      sKeys.put("layout/fragment_mine_0", 2131492937);
      sKeys.put("layout/fragment_other_sign_config_0", 2131492938);
      sKeys.put("layout/fragment_other_statistic_main_0", 2131492939);
      sKeys.put("layout/fragment_sign_config_0", 2131492940);
      sKeys.put("layout/fragment_sign_up_branch_0", 2131492941);
      sKeys.put("layout/fragment_sign_up_person_0", 2131492942);
      sKeys.put("layout/fragment_student_detail_face_0", 2131492943);
      sKeys.put("layout/fragment_student_edit_0", 2131492944);
      sKeys.put("layout/fragment_student_face_sign_log_0", 2131492945);
      sKeys.put("layout/fragment_student_lesson_list_0", 2131492946);
      sKeys.put("layout/fragment_student_list_0", 2131492947);
      sKeys.put("layout/fragment_taecher_edit_0", 2131492948);
      sKeys.put("layout/fragment_teacher_detail_0", 2131492949);
      sKeys.put("layout/fragment_teacher_list_0", 2131492950);
      sKeys.put("layout/fragment_upload_image_to_sign_0", 2131492951);
      sKeys.put("layout/fragment_user_info_set_0", 2131492952);
      sKeys.put("layout/fragment_weixin_0", 2131492953);
      sKeys.put("layout/item_branch_0", 2131492957);
      sKeys.put("layout/item_direct_wipe_list_0", 2131492958);
      sKeys.put("layout/item_face_date_list_0", 2131492959);
      sKeys.put("layout/item_face_image_add_0", 2131492960);
      sKeys.put("layout/item_face_log_0", 2131492961);
      sKeys.put("layout/item_face_sign_log_0", 2131492962);
      sKeys.put("layout/item_face_sign_new_log_0", 2131492963);
      sKeys.put("layout/item_lesson_list_0", 2131492964);
      sKeys.put("layout/item_log_0", 2131492965);
      sKeys.put("layout/item_mem_list_date_0", 2131492966);
      sKeys.put("layout/item_other_statistic_0", 2131492967);
      sKeys.put("layout/item_other_statstic_today_0", 2131492968);
      sKeys.put("layout/item_student_list_0", 2131492969);
      sKeys.put("layout/item_teacher_header_0", 2131492970);
      sKeys.put("layout/item_teacher_list_0", 2131492971);
      // This entry and the three after it hold the second-group tags. Their ids are the keys that
      // resourceIdToLayoutCode codes as 51 to 54.
      sKeys.put("layout/simple_list_item_1_0", 2131493041);
      sKeys.put("layout/view_empty_added_branch_0", 2131493051);
      sKeys.put("layout/view_empty_create_branch_0", 2131493052);
      // This is the last entry. Adding a layout here also needs a key and code in
      // resourceIdToLayoutCode and a case in a group method; otherwise getLayoutId knows the tag
      // while getDataBinder returns null for it.
      sKeys.put("layout/view_empty_in_app_0", 2131493053);
    }
  }
}
