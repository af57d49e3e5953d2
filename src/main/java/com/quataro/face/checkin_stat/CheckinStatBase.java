/*
 * Empty abstract class: it declares no members, so subclasses inherit nothing from it.
 */
package com.quataro.face.checkin_stat;

public abstract class CheckinStatBase {
}
