/*
 * Exposes the model being wrapped and maps an index of the wrapper to it.
 */
package com.valtarex.lib.gui.components;

import javax.swing.table.TableModel;

public interface InterfaceTableModelWrapper
{
  int mapIndex(int index);

  TableModel getNestedModel();
}
