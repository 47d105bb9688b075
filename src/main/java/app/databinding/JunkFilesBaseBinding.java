package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.utilityapp.common.GGCommonButton;

/**
 * View references for the junk-file cards screen. SwipeRefreshBaseBinding holds its include
 * through this type, so any binding for that include must extend this class.
 */
public abstract class JunkFilesBaseBinding extends ViewDataBinding {
  public final GGCommonButton cleanNow;

  public final TextView hiddenFileDescription;

  public final TextView hiddenFileSize;

  public final CardView hiddenFiles;

  /**
   * In JunkFilesBinding this is the layout root. The view whose id is junk_files goes to
   * junkFileItem instead.
   */
  public final LinearLayout junkFiles;

  public final TextView junkCount;

  public final TextView junkDescription;

  public final CardView junkFileItem;

  public final TextView junkTitle;

  public final TextView noMetadataFileCount;

  public final TextView noMetadataFileDescription;

  public final CardView noMetadataFiles;

  public final TextView ownerFileDescription;

  public final CardView ownerFiles;

  public final RecyclerView rvHiddenFiles;

  public final RecyclerView rvNoMetadataFiles;

  public final RecyclerView rvOwnerFile;

  public final LinearLayout titleHiddenFilesLayout;

  public final LinearLayout titleMissingDateLayout;

  public final LinearLayout titleOwnerFilesLayout;

  public final TextView turnOnCardsDescription;

  public final TextView tvHiddenFiles;

  public final TextView tvNextHiddenFiles;

  public final TextView tvNextNoMetadataFiles;

  public final TextView tvNextOwnerFiles;

  public final TextView tvNoMetadataFiles;

  public final TextView tvOwnerFiles;

  /**
   * Argument order must match exactly. Fifteen TextViews, four CardViews, four LinearLayouts and
   * three RecyclerViews share types, so a swapped argument compiles and binds the wrong view.
   * Nothing here is null-checked.
   */
  public JunkFilesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GGCommonButton cleanNow, TextView hiddenFileDescription, TextView hiddenFileSize,
      CardView hiddenFiles, LinearLayout junkFiles, TextView junkCount, TextView junkDescription,
      CardView junkFileItem, TextView junkTitle, TextView noMetadataFileCount,
      TextView noMetadataFileDescription, CardView noMetadataFiles, TextView ownerFileDescription,
      CardView ownerFiles, RecyclerView rvHiddenFiles, RecyclerView rvNoMetadataFiles,
      RecyclerView rvOwnerFile, LinearLayout titleHiddenFilesLayout,
      LinearLayout titleMissingDateLayout, LinearLayout titleOwnerFilesLayout,
      TextView turnOnCardsDescription, TextView tvHiddenFiles, TextView tvNextHiddenFiles,
      TextView tvNextNoMetadataFiles, TextView tvNextOwnerFiles, TextView tvNoMetadataFiles,
      TextView tvOwnerFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanNow = cleanNow;
    this.hiddenFileDescription = hiddenFileDescription;
    this.hiddenFileSize = hiddenFileSize;
    this.hiddenFiles = hiddenFiles;
    this.junkFiles = junkFiles;
    this.junkCount = junkCount;
    this.junkDescription = junkDescription;
    this.junkFileItem = junkFileItem;
    this.junkTitle = junkTitle;
    this.noMetadataFileCount = noMetadataFileCount;
    this.noMetadataFileDescription = noMetadataFileDescription;
    this.noMetadataFiles = noMetadataFiles;
    this.ownerFileDescription = ownerFileDescription;
    this.ownerFiles = ownerFiles;
    this.rvHiddenFiles = rvHiddenFiles;
    this.rvNoMetadataFiles = rvNoMetadataFiles;
    this.rvOwnerFile = rvOwnerFile;
    this.titleHiddenFilesLayout = titleHiddenFilesLayout;
    this.titleMissingDateLayout = titleMissingDateLayout;
    this.titleOwnerFilesLayout = titleOwnerFilesLayout;
    this.turnOnCardsDescription = turnOnCardsDescription;
    this.tvHiddenFiles = tvHiddenFiles;
    this.tvNextHiddenFiles = tvNextHiddenFiles;
    this.tvNextNoMetadataFiles = tvNextNoMetadataFiles;
    this.tvNextOwnerFiles = tvNextOwnerFiles;
    this.tvNoMetadataFiles = tvNoMetadataFiles;
    this.tvOwnerFiles = tvOwnerFiles;
  }
}
