/*
 * Stand-in for skin-support 3.x's SkinCompatSupportable (skin.support.widget, not served): a view
 * that re-reads its skinned resources when the skin changes.
 */
package skin.support.widget;

/**
 * Implemented by views that follow skin changes; SkinCompatManager calls applySkin() on such
 * views of the open activities after a skin is loaded or the default restored.
 */
public interface SkinCompatSupportable {
    void applySkin();
}
