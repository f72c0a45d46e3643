package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ProjectInfo;

/**
 * Receives a project (topic) info.
 */
public interface ProjectInfoCallBack {
    void getCallBack(ProjectInfo projectInfo);
}
