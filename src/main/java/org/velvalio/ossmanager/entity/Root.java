/*
 * Read-only object tree for user.json: a root list of users, each owning buckets, each bucket
 * owning paths that may nest further paths. Every level has private fields with getters only, so
 * the values must come from whatever populates the private fields. The classes hold no logic;
 * readers walk the tree top-down through the getters.
 */
package org.velvalio.ossmanager.entity;

import java.util.List;

/**
 * @Description: user.json 的根对象
 */
public class Root {

    /**
     * Top-level user list; null if the source has no root entry.
     */
    private List<User> root;

    public List<User> getRoot() {
        return root;
    }

    /**
     * 用户
     */
    public static class User {

        private String user;
        private String date;
        private String node;
        private String area;
        /**
         * A user's buckets; the next level of the tree.
         */
        private List<Bucket> bucket;

        public String getUser() {
            return user;
        }

        public String getDate() {
            return date;
        }

        public String getNode() {
            return node;
        }

        public String getArea() {
            return area;
        }

        public List<Bucket> getBucket() {
            return bucket;
        }

        /**
         * 存储桶
         */
        public static class Bucket {

            private String bucket;
            private String data;
            private String node;
            /**
             * The bucket's top-level paths; each one may hold its own sub-paths.
             */
            private List<Path> path;

            public String getBucket() {
                return bucket;
            }

            public String getData() {
                return data;
            }

            public String getNode() {
                return node;
            }

            public List<Path> getPath() {
                return path;
            }

            /**
             * 路径（可包含子路径）
             */
            public static class Path {

                private String name;
                private String date;
                private String bucket;
                /**
                 * Holds the parent path's name. The test output shows an "image" path whose parent
                 * is "file".
                 */
                private String parent;
                /**
                 * Recursive child list, so the folder tree can be any depth. Readers must stop
                 * when this is null or empty.
                 */
                private List<Path> path;

                public String getName() {
                    return name;
                }

                public String getDate() {
                    return date;
                }

                public String getBucket() {
                    return bucket;
                }

                public String getParent() {
                    return parent;
                }

                public List<Path> getPath() {
                    return path;
                }
            }
        }
    }
}
