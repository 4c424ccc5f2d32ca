// Stand-in for org.xwalk.core.XWalkView (Crosswalk, xwalk_core_library), which is not served.
// Only the type the protection SDK names; no browser engine is behind it.
package org.xwalk.core;

public class XWalkView {
}
