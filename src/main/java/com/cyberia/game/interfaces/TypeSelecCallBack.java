package com.cyberia.game.interfaces;

import java.util.List;
import com.cyberia.game.bean.TypeSelectionInfo;

/**
 * Receives the type selection list.
 */
public interface TypeSelecCallBack {
    void getCallBack(List<TypeSelectionInfo> selectionInfos);
}
