/*
 * Model class with no fields or methods; its instances carry no data.
 */
package ir.dalmelin.navad.data.model;

public class TeamTitles {
}
