/*
 * Tracks one quest: its id, state and type, plus a counter that grows each time the next quest
 * replaces the current one.
 */
package hy;

/**
 * 当前有关的任务类
 */
public class Task
{
    /** 任务状态 */
    public static byte TASK_未接 = 0;

    /**
     * taskstate holds these values, from 0 for not taken through 1 to 2.
     */
    public static byte TASK_未完成 = 1;

    public static byte TASK_完成 = 2;

    /** 任务的ID */
    public int taskId = 0;

    /** 任务的完成状态 */
    public int taskstate = 0;

    /** 任务的类型 */
    public int tasktype = 0;

    /** 每次切换到下一个任务时递增 */
    public int taskhuan = 1;

    public Task()
    {
    }

    public Task(int taskId, int taskstate)
    {
        this.taskId = taskId;
        this.taskstate = taskstate;
    }

    /**
     * Replaces the id and state and increments taskhuan, which starts at 1, so the second task in
     * a chain has taskhuan 2.
     */
    public void changenextTask(int taskid, int taskstate)
    {
        this.taskId = taskid;
        this.taskstate = taskstate;
        taskhuan++;
    }

    public void changeState(int taskstate)
    {
        this.taskstate = taskstate;
    }

    /** 获取当前任务的完成状态 */
    public int getTestState()
    {
        return this.taskstate;
    }
}
