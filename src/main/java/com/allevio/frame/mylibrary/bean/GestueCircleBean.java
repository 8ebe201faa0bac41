/*
 * Circle geometry, a radius r and a centre at ox/oy, plus an optional number and a touch flag,
 * with a hit test for a point.
 */
package com.allevio.frame.mylibrary.bean;

public class GestueCircleBean {
    public float r;
    public int ox;
    public int oy;
    /**
     * Boxed Integer, so num stays null until set, unlike the primitive fields.
     */
    public Integer num;
    public boolean onTouch;

    /**
     * 判断点(x,y)到圆心的距离是否小于两倍半径
     */
    public boolean isPointIn(int x, int y){
        // Strict less-than: with the centre at (100,100) and r=30, the point (140,130) lies 50
        // away and hits, while (160,100) lies exactly 60 away and misses.
        return Math.sqrt((x - ox) * (x - ox)
                + (y - oy)
                * (y - oy)) < r * 2;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setR(float r) {
        this.r = r;
    }

    public void setOx(int ox) {
        this.ox = ox;
    }

    public void setOy(int oy) {
        this.oy = oy;
    }

    public float getR() {
        return r;
    }

    public int getOx() {
        return ox;
    }

    public int getOy() {
        return oy;
    }

    public boolean isOnTouch() {
        return onTouch;
    }

    public void setOnTouch(boolean onTouch) {
        this.onTouch = onTouch;
    }
}
