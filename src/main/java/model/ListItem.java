package model;

/**
 * One row of a sectioned list: a FileGroup header or a FileItem. View type 2 marks a file row.
 */
public interface ListItem {
    int getViewType();
}
