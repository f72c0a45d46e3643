package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns NewTask2Bean.
 */
public class NewTask2Bean implements Serializable {

    private List<TaskInfoDTO> task_info;

    public List<TaskInfoDTO> getTask_info() {
        return task_info;
    }

    public static class TaskInfoDTO implements Serializable {
        private int taked;
        private int completed;
        private String name;
        private String text;
        private String desc;
        private int amount;

        public String getText() {
            return text;
        }

        public String getDesc() {
            return desc;
        }

        public int getAmount() {
            return amount;
        }

        public int getTaked() {
            return taked;
        }

        public int getCompleted() {
            return completed;
        }

        public String getName() {
            return name;
        }
    }
}
