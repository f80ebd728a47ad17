// Stand-in for the Easemob chat SDK (not served by any registry): receives chat events it registered for.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
