/*
 * Declares an empty class with no fields or methods.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class Action {
}
