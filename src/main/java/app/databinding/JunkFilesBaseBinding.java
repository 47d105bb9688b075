/*
 * Holds final references to the views of a card list with a clean-now button and four cards for
 * junk, owner, hidden and no-metadata files. Most cards have a title row, arrow text, count or
 * description text and a RecyclerView. JunkFilesBinding fills them from its mapped view array, and
 * SwipeRefreshBaseBinding holds one as its card include.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.utilityapp.common.GGCommonButton;

public abstract class JunkFilesBaseBinding extends ViewDataBinding {
  public final GGCommonButton cleanNow;

  /**
   * Filled from the hiddenFileDescription argument, which is the view with id
   * hidden_file_description in JunkFilesBinding.
   */
  public final TextView hiddenFilesDisabledText;

  /**
   * Filled from the hiddenFileSize argument, which is the view with id hidden_file_size in
   * JunkFilesBinding.
   */
  public final TextView hiddenFilesCount;

  public final CardView hiddenFiles;

  /**
   * In JunkFilesBinding this is the layout root. The view whose id is junk_files goes to
   * junkFiles instead.
   */
  public final LinearLayout cardsLayout;

  public final TextView junkFilesCount;

  public final TextView junkFilesDisabledText;

  public final CardView junkFiles;

  public final TextView junkFilesTitle;

  public final TextView noMetadataFilesCount;

  public final TextView noMetadataFilesDisabledText;

  public final CardView noMetadataFiles;

  public final TextView ownerFilesDisabledText;

  public final CardView ownerFiles;

  /**
   * The three lists come from the rv… arguments; ownerFilesList is fed by rvOwnerFile.
   */
  public final RecyclerView hiddenFilesList;

  public final RecyclerView noMetadataFilesList;

  public final RecyclerView ownerFilesList;

  public final LinearLayout titleHiddenFilesLayout;

  public final LinearLayout titleMissingDateLayout;

  public final LinearLayout titleOwnerFilesLayout;

  public final TextView turnOnCardsDescription;

  public final TextView hiddenFilesTitle;

  public final TextView hiddenFilesArrow;

  public final TextView noMetadataFilesArrow;

  public final TextView ownerFilesArrow;

  public final TextView noMetadataFilesTitle;

  public final TextView ownerFilesTitle;

  /**
   * Arguments are renamed when stored, so callers must follow the parameter order, not the field
   * names. junkCount becomes junkFilesCount, junkDescription becomes junkFilesDisabledText,
   * ownerFileDescription becomes ownerFilesDisabledText, the tvNext… texts become the …FilesArrow
   * fields, and the tv… titles become the …FilesTitle fields.
   */
  public JunkFilesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GGCommonButton cleanNow, TextView hiddenFileDescription, TextView hiddenFileSize,
      CardView hiddenFiles, LinearLayout cardsLayout, TextView junkCount, TextView junkDescription,
      CardView junkFiles, TextView junkTitle, TextView noMetadataFileCount,
      TextView noMetadataFileDescription, CardView noMetadataFiles, TextView ownerFileDescription,
      CardView ownerFiles, RecyclerView rvHiddenFiles, RecyclerView rvNoMetadataFiles,
      RecyclerView rvOwnerFile, LinearLayout titleHiddenFilesLayout,
      LinearLayout titleMissingDateLayout, LinearLayout titleOwnerFilesLayout,
      TextView turnOnCardsDescription, TextView tvHiddenFiles, TextView tvNextHiddenFiles,
      TextView tvNextNoMetadataFiles, TextView tvNextOwnerFiles, TextView tvNoMetadataFiles,
      TextView tvOwnerFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanNow = cleanNow;
    this.hiddenFilesDisabledText = hiddenFileDescription;
    this.hiddenFilesCount = hiddenFileSize;
    this.hiddenFiles = hiddenFiles;
    this.cardsLayout = cardsLayout;
    this.junkFilesCount = junkCount;
    this.junkFilesDisabledText = junkDescription;
    this.junkFiles = junkFiles;
    this.junkFilesTitle = junkTitle;
    this.noMetadataFilesCount = noMetadataFileCount;
    this.noMetadataFilesDisabledText = noMetadataFileDescription;
    this.noMetadataFiles = noMetadataFiles;
    this.ownerFilesDisabledText = ownerFileDescription;
    this.ownerFiles = ownerFiles;
    this.hiddenFilesList = rvHiddenFiles;
    this.noMetadataFilesList = rvNoMetadataFiles;
    this.ownerFilesList = rvOwnerFile;
    this.titleHiddenFilesLayout = titleHiddenFilesLayout;
    this.titleMissingDateLayout = titleMissingDateLayout;
    this.titleOwnerFilesLayout = titleOwnerFilesLayout;
    this.turnOnCardsDescription = turnOnCardsDescription;
    this.hiddenFilesTitle = tvHiddenFiles;
    this.hiddenFilesArrow = tvNextHiddenFiles;
    this.noMetadataFilesArrow = tvNextNoMetadataFiles;
    this.ownerFilesArrow = tvNextOwnerFiles;
    this.noMetadataFilesTitle = tvNoMetadataFiles;
    this.ownerFilesTitle = tvOwnerFiles;
  }
}
