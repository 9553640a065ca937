/*
 * Contract for an object switched on or off by a single setEnabled call.
 */
package com.quaviNor.game;

public interface Toggleable {
  public void setEnabled(boolean enabled);
}
