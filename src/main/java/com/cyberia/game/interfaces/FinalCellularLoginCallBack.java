/*
 * Single-method callback receiving a FinalCellularLoginIifo when a result is delivered.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.FinalCellularLoginIifo;

public interface FinalCellularLoginCallBack {
     void  getCallBack(FinalCellularLoginIifo finalCellularLoginIifo);
}
