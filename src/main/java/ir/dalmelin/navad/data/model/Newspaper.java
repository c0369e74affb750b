package ir.dalmelin.navad.data.model;

/**
 * One newspaper front page. The newspaper screen only counts the list it is given.
 */
public class Newspaper {
}
