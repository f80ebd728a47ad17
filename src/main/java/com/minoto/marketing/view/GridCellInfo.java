package com.minoto.marketing.view;

/**
 * Cell info of a FixGridLayout
 *
 */

class GridCellInfo {
    // Grid Item width for each cell;
    int cellWidth;
    // Grid Item height for each cell;
    int cellHeight;
    /**
     * Column and row counts are held beside the per-cell size.
     */
    int columnCount;
    int rowCount;

    /**
     * The grid these values describe.
     */
    final FixGridLayout layout;
    GridCellInfo(FixGridLayout fixGridLayout) {
        layout = fixGridLayout;
    }

}
