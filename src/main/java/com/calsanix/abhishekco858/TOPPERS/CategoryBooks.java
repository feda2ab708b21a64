package com.calsanix.abhishekco858.TOPPERS;

/**
 * A category screen with no tables of its own: Category_Paper's screen.
 */
public class CategoryBooks extends Category_Paper {
}
