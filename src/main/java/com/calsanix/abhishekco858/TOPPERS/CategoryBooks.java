package com.calsanix.abhishekco858.TOPPERS;

/**
 * A category screen: the first commit gives it no tables of its own, so it is Category_Paper's.
 */
public class CategoryBooks extends Category_Paper {
}
