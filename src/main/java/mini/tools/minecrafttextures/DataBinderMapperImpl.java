/*
 * Resolves layout resource ids from the app's screens and list items to binding instances.
 * getDataBinder looks the resource id up in layoutIds, requires the root view's tag to equal the
 * expected layout tag, and then constructs the matching binding. For category_item it maps the
 * child views and wires up the binding inline. The View[] overload serves only download_view,
 * which is built from an array of roots. collectDependencies lists the mappers of the other
 * modules this one relies on.
 */
package mini.tools.minecrafttextures;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.binding.CategoryItemBinding;
import app.binding.ContentDetailBinding;
import app.binding.ContentListFragmentBinding;
import app.binding.ContentItemBinding;
import app.binding.DownloadViewBinding;
import app.binding.GuideFragmentBinding;
import app.binding.ItemStepBindingImpl;
import app.binding.HomeFragmentBinding;
import app.binding.ItemInfoBindingImpl;
import app.binding.NativeAdScreenBindingImpl;
import app.binding.PackHeaderItemBinding;
import app.binding.ListScreenBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 12 with no gaps; 0 is reserved because the lookups read it as "not
   * registered here".
   */
  private static final int LAYOUT_CATEGORYITEM = 1;

  private static final int LAYOUT_CONTENTDETAILFRAGMENT = 2;

  private static final int LAYOUT_CONTENTLISTFRAGMENT = 3;

  private static final int LAYOUT_CONTENTLISTITEM = 4;

  private static final int LAYOUT_DOWNLOADVIEW = 5;

  private static final int LAYOUT_GUIDEFRAGMENT = 6;

  private static final int LAYOUT_GUIDEITEM = 7;

  private static final int LAYOUT_HOMEFRAGMENT = 8;

  private static final int LAYOUT_HOMEITEM = 9;

  private static final int LAYOUT_MINECRAFTLAUNCHERFRAGMENT = 10;

  private static final int LAYOUT_PACKHEADERITEM = 11;

  private static final int LAYOUT_PACKSFRAGMENT = 12;

  /**
   * The initial capacity of 12 matches the twelve entries put in by the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
      layoutIds.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
  
      layoutIds.put(R.layout.content_detail_fragment, LAYOUT_CONTENTDETAILFRAGMENT);
  
      layoutIds.put(R.layout.content_list_fragment, LAYOUT_CONTENTLISTFRAGMENT);
  
      layoutIds.put(R.layout.content_list_item, LAYOUT_CONTENTLISTITEM);
  
      layoutIds.put(R.layout.download_view, LAYOUT_DOWNLOADVIEW);
  
      layoutIds.put(R.layout.guide_fragment, LAYOUT_GUIDEFRAGMENT);
  
      layoutIds.put(R.layout.guide_item, LAYOUT_GUIDEITEM);
  
      layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
  
      layoutIds.put(R.layout.home_item, LAYOUT_HOMEITEM);
  
      layoutIds.put(R.layout.minecraft_launcher_fragment, LAYOUT_MINECRAFTLAUNCHERFRAGMENT);
  
      layoutIds.put(R.layout.pack_header_item, LAYOUT_PACKHEADERITEM);
  
      layoutIds.put(R.layout.packs_fragment, LAYOUT_PACKSFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown id gives 0 and returns null at the end; for example, R.layout.guide_item gives 7
    // and builds an ItemStepBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout without a root tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CATEGORYITEM: {
          // Only this exact tag string is accepted; anything else throws the
          // IllegalArgumentException below.
          if("layout/category_item_0".equals(tag)) {
            // Maps the layout's views, builds the binding, tags the root and schedules the first rebind.
            Object viewsWithIdsRef = CategoryItemBinding.viewsWithIds;
            // mapBindings walks the view tree into an array of 9 slots, placing each recorded view
            // at a fixed index, using CategoryItemBinding.viewsWithIds for views found by id. The
            // casts below depend on that slot order, so changing the layout's views means changing
            // these indices.
            Object[] boundViews = ViewDataBinding.mapBindings(null, view, 9, null, CategoryItemBinding.viewsWithIds);
            // Slot 0 is the card, and the other slots are read in the order the constructor needs,
            // not in slot order.
            CardView card = (CardView) boundViews[0];
            ShapeableImageView roundedImage = (ShapeableImageView) boundViews[4];
            AppCompatImageView firstImage = (AppCompatImageView) boundViews[2];
            AppCompatImageView secondImage = (AppCompatImageView) boundViews[5];
            AppCompatImageView thirdImage = (AppCompatImageView) boundViews[8];
            RelativeLayout relativeLayout = (RelativeLayout) boundViews[6];
            AppCompatTextView secondText = (AppCompatTextView) boundViews[3];
            AppCompatTextView firstText = (AppCompatTextView) boundViews[1];
            View plainView = (View) boundViews[7];
            // The constructor's argument order differs from slot order; for example, slot 3's text
            // is passed before slot 1's.
            CategoryItemBinding binding = new CategoryItemBinding(bindingComponent, view, card, roundedImage,
                firstImage, secondImage, secondText, firstText, plainView);
            // While the fields are being wired, -1L marks every dirty bit.
            binding.dirtyFlags = -1L;
            // The tags of the views handed to the constructor are cleared after mapping has read
            // them, including the card in slot 0.
            binding.card.setTag(null);
            binding.roundedImage.setTag(null);
            binding.firstImage.setTag(null);
            binding.secondImage.setTag(null);
            binding.secondText.setTag(null);
            binding.firstText.setTag(null);
            // The binding is stored under the library's dataBinding key, which is kept apart from
            // the plain tag just cleared, so a later lookup on this root finds the same binding.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // The -1L is replaced with 2L while the binding's own monitor is held, before the
            // first rebind is requested.
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            // requestRebind asks for the pending bindings to be applied, and the method then
            // returns the configured binding.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDETAILFRAGMENT: {
          if("layout/content_detail_fragment_0".equals(tag)) {
            return new ContentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLISTFRAGMENT: {
          if("layout/content_list_fragment_0".equals(tag)) {
            return new ContentListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLISTITEM: {
          if("layout/content_list_item_0".equals(tag)) {
            return new ContentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADVIEW: {
          if("layout/download_view_0".equals(tag)) {
            // download_view is built through the array constructor, so the single root is wrapped
            // in a one-element array, which matches what the View[] overload passes.
            return new DownloadViewBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for download_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEFRAGMENT: {
          if("layout/guide_fragment_0".equals(tag)) {
            return new GuideFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEM: {
          if("layout/guide_item_0".equals(tag)) {
            return new ItemStepBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEM: {
          if("layout/home_item_0".equals(tag)) {
            return new ItemInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECRAFTLAUNCHERFRAGMENT: {
          if("layout/minecraft_launcher_fragment_0".equals(tag)) {
            return new NativeAdScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for minecraft_launcher_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKHEADERITEM: {
          if("layout/pack_header_item_0".equals(tag)) {
            return new PackHeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pack_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKSFRAGMENT: {
          if("layout/packs_fragment_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for packs_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With an empty array there is no first root to read a tag from, so the call returns null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots in the array are passed on to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // This is the only layout handled here; any other registered layout leaves the switch and
        // returns null.
        case  LAYOUT_DOWNLOADVIEW: {
          if("layout/download_view_0".equals(tag)) {
            return new DownloadViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for download_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds four mappers: the library's base adapters mapper, plus the ads and core
    // mappers and the iapv4 purchase mapper defined above.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new mini.moon.ads.DataBinderMapperImpl());
    result.add(new mini.moon.core.DataBinderMapperImpl());
    result.add(new mini.moon.iapv4.DataBinderMapperImpl());
    return result;
  }
}
