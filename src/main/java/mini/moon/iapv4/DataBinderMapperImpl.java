/*
 * Resolves layout resource ids from the purchase screens to their binding classes. Both
 * getDataBinder overloads first turn the resource id into a small local constant through
 * purchaseLayoutIds, then check the root view's tag before building anything. collectDependencies
 * supplies the data binding library's base adapters mapper. The lookup table is filled once in the
 * static block and only read after that.
 */
package mini.moon.iapv4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.List;

import purchasebinding.ActivityPurchaseBinding;
import purchasebinding.DialogPurchaseBinding;
import purchasebinding.ItemFeatureUnlockViewBinding;
import purchasebinding.ItemPurchaseValueViewBinding;
import purchasebinding.UpgradePremiumSuccessDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants are positive and distinct, because the lookups below treat 0 as meaning
   * the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYPURCHASE = 1;

  private static final int LAYOUT_DIALOGPURCHASE = 2;

  private static final int LAYOUT_ITEMFEATUREUNLOCKVIEW = 3;

  private static final int LAYOUT_ITEMPURCHASEVALUEVIEW = 4;

  private static final int LAYOUT_UPGRADEPREMIUMSUCCESSDIALOG = 5;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants above; the initial capacity
   * of 5 matches the five entries put in below.
   */
  public static final SparseIntArray purchaseLayoutIds = new SparseIntArray(5);

  static {
      purchaseLayoutIds.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
  
      purchaseLayoutIds.put(R.layout.dialog_purchase, LAYOUT_DIALOGPURCHASE);
  
      purchaseLayoutIds.put(R.layout.item_feature_unlock_view, LAYOUT_ITEMFEATUREUNLOCKVIEW);
  
      purchaseLayoutIds.put(R.layout.item_purchase_value_view, LAYOUT_ITEMPURCHASEVALUEVIEW);
  
      purchaseLayoutIds.put(R.layout.upgrade_premium_success_dialog, LAYOUT_UPGRADEPREMIUMSUCCESSDIALOG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from elsewhere falls through
    // to return null. For example, R.layout.dialog_purchase yields 2 and reaches the
    // LAYOUT_DIALOGPURCHASE case.
    int localizedLayoutId = purchaseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a root tag; a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPURCHASE: {
          // Only the exact tag string is accepted; any other tag throws rather than building a
          // binding over a view of the wrong shape.
          if("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASE: {
          if("layout/dialog_purchase_0".equals(tag)) {
            return new DialogPurchaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREUNLOCKVIEW: {
          if("layout/item_feature_unlock_view_0".equals(tag)) {
            return new ItemFeatureUnlockViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_unlock_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEVALUEVIEW: {
          if("layout/item_purchase_value_view_0".equals(tag)) {
            return new ItemPurchaseValueViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_value_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADEPREMIUMSUCCESSDIALOG: {
          if("layout/upgrade_premium_success_dialog_0".equals(tag)) {
            return new UpgradePremiumSuccessDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_premium_success_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no root views there is no tag to read, so the call returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = purchaseLayoutIds.get(layoutId);
    // For a known layout the first root's tag is still required, but no case builds a binding
    // here, so every path that gets past the check ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds a single mapper, the base adapters one from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
