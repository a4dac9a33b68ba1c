package com.brabelor.musiclib.helper;

/**
 * The controls of a list row, each reported with the row's position and the item's link.
 */
public interface ItemControlListener {

    void onItemPlayPauseClicked(int pos, String strLink);

    void onItemFavouriteClicked(int pos, String strLink);

    void onItemCallertuneClicked(int pos, String strLink);

    void onItemRingtoneClicked(int pos, String strLink);

    void onItemShareClicked(int pos, String strLink);

    void onItemDownloadClicked(int pos, String strLink);

    void onItemCancelClicked(int pos, String strLink);
}
