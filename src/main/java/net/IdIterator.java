/*
 * Hands out ints from 0 upward per instance (0, 1, 2…). It is synchronized so concurrent callers
 * never receive the same value.
 */
package net;

/**
 * 工具类生成唯一的id
 */
public class IdIterator {
    private int id = 0;

    public synchronized int next(){
        return id++;
    }

}
