package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {
    }

    public static final class color {
        public final static int viewfinder_border = 0x7f06018a;
        public final static int viewfinder_laser = 0x7f06018b;
        public final static int viewfinder_mask = 0x7f06018c;

        private color() {
        }

    }

    public static final class id {
        public final static int camera_preview = 0x7f090192;
        public final static int view_finder_view = 0x7f090737;

        private id() {
        }
    }

    public static final class integer {
        public final static int viewfinder_border_length = 0x7f0a0017;
        public final static int viewfinder_border_width = 0x7f0a0018;

        private integer() {
        }

    }

    public static final class layout {
        public final static int merge_camera_preview_view_finder = 0x7f0c01f4;

        private layout() {
        }
    }
}
