package model;

/**
 * What DeleteConfirmDialog hands to its OnDeleteConfirmListener when the user confirms.
 */
public class ConfirmResult {
}
