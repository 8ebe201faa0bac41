/*
 * Wraps a single mutable integer count in the nested Counter class, which has a plain getter and
 * setter.
 */
package app.main.model;

public class Counters {

    /**
     * Counter Data
     */
    public static class Counter {

        /**
         * The field is public, so callers can bypass the setter; no range is enforced.
         */
        public int value;//count 数目

        public Counter(int value) {
            this.value = value;
        }


        /**
         * 获取count 数目
         *
         * @return 数目
         */
        public int getValue() {
            return this.value;
        }


        /**
         * 设置count 数目
         *
         * @param value 数目
         */
        public void setValue(int value) {
            this.value = value;
        }
    }


}
