/*
 * Opens Document2Activity for a tapped folder row and passes that folder's module as the "module"
 * extra.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
  final MyDocumentActivity activity;

  FolderItemClickListener(MyDocumentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(activity, Document2Activity.class);
      // List positions count header views too, so the header count is subtracted first; with one
      // header, position 1 maps to folders index 0.
      intent.putExtra("module", activity.folders.get(position - activity.listView.getHeaderViewsCount()).getModule());
      activity.startActivity(intent);
  }
}
