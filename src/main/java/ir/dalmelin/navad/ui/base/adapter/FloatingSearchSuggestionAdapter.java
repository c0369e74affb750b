package ir.dalmelin.navad.ui.base.adapter;

/**
 * The search suggestions' adapter of the floating search view. The component's inject for it fills
 * nothing, and no screen hands it suggestions yet.
 */
public class FloatingSearchSuggestionAdapter {
}
