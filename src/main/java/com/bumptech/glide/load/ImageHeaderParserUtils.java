/*
 * Asks an ordered list of image header parsers for an image's orientation or image type and takes
 * the first answer that is not the unknown value, -1 or UNKNOWN. Each public entry point wraps one
 * data source (an InputStream, a ByteBuffer or a rewindable file descriptor) in a callback. That
 * callback runs one parser and then puts the source back, so each parser in turn reads the same
 * bytes. runOrientationParsers and runTypeParsers drive the loop, and a null stream or buffer
 * returns the unknown value without consulting any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

    /**
     * One parser call against a data source captured by the caller, returning -1 when that parser
     * cannot tell the orientation.
     */
    public interface OrientationParser {

        int parse(ImageHeaderParser parser) throws IOException;
    }

    public static int getOrientation(List list, InputStream is, final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return -1;
        } else {
            // A stream without mark support is wrapped in a pool-backed
            // RecyclableBufferedInputStream so that mark and reset work for every parser.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }

            // Each parser reads from the marked position and resets afterwards
            is.mark(5242880);
            // The 5,242,880-byte (5 MiB) limit is how far a parser may read past the mark while
            // reset is still promised to work. The final copy lets the anonymous class capture the
            // possibly rewrapped stream.
            final InputStream markedStream = is;
            return runOrientationParsers(list, new OrientationParser() {
                @Override
                public int parse(ImageHeaderParser parser) throws IOException {
                    int result;

                    try {
                        result = parser.getOrientation(markedStream, arrayPool);
                    } finally {
                        // Resetting in finally leaves the stream at the mark whether the parser
                        // returns or throws.
                        markedStream.reset();
                    }

                    return result;
                }
            });
        }
    }

    public static int getOrientation(List list, final ByteBuffer buffer, final ArrayPool arrayPool) throws IOException {
        return buffer == null ? -1 : runOrientationParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                int result;

                // The finally block calls rewind through a Buffer cast, which keeps the call valid
                // on runtimes where ByteBuffer has no covariant rewind. Rewinding sets the
                // position to zero, so later parsers read from the buffer's start.
                try {
                    result = parser.getOrientation(buffer, arrayPool);
                } finally {
                    ((java.nio.Buffer) buffer).rewind();
                }

                return result;
            }
        });
    }

    public static int getOrientation(List list, ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return runOrientationParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedInputStream = null;

                int result;

                // Each parser gets a fresh buffered stream over the descriptor after rewindAndGet
                // moves it to the start. In finally the buffer goes back to the pool and the
                // descriptor is rewound again, so it is left at the start even if the parser
                // throws.
                try {
                    bufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    result = parser.getOrientation(bufferedInputStream, arrayPool);
                } finally {
                    if (bufferedInputStream != null)
                        bufferedInputStream.release();
                    rewinder.rewindAndGet();
                }

                return result;
            }
        });
    }

    /**
     * Tries parsers in list order and returns the first orientation other than -1. For answers -1,
     * 6, 3 it returns 6 and the third parser never runs; an empty list gives -1. A parser's
     * exception propagates and stops the loop.
     */
    public static int runOrientationParsers(List parsers, OrientationParser parser) throws IOException {
        int size = parsers.size();

        for (int i = 0; i < size; ++i) {
            int orientation = parser.parse((ImageHeaderParser) parsers.get(i));
            if (orientation != -1)
                return orientation;
        }

        return -1;
    }

    /**
     * One parser call against a captured data source, returning UNKNOWN when that parser cannot
     * tell the type.
     */
    public interface TypeParser {

        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }

    public static ImageHeaderParser.ImageType getType(List list, InputStream is, final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            // As with orientation, the stream is wrapped when needed so that every parser can be
            // reset to the mark.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }

            // Each parser reads from the marked position and resets afterwards
            is.mark(5242880);
            final InputStream markedStream = is;
            return runTypeParsers(list, new TypeParser() {
                @Override
                public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                    ImageHeaderParser.ImageType type;

                    try {
                        // Unlike getOrientation, getType takes no array pool, so only the stream
                        // is passed.
                        type = parser.getType(markedStream);
                    } finally {
                        markedStream.reset();
                    }

                    return type;
                }
            });
        }
    }

    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer buffer) throws IOException {
        return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : runTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                ImageHeaderParser.ImageType type;

                try {
                    // The finally rewind again returns the position to zero for the next parser.
                    type = parser.getType(buffer);
                } finally {
                    ((java.nio.Buffer) buffer).rewind();
                }

                return type;
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List list, ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return runTypeParsers(list, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedInputStream = null;

                ImageHeaderParser.ImageType imageType;
                // A new pooled stream is built per parser over the rewound descriptor, and it is
                // released and rewound in finally.
                try {
                    bufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    imageType = parser.getType(bufferedInputStream);
                } finally {
                    if (bufferedInputStream != null) {
                        bufferedInputStream.release();
                    }

                    rewinder.rewindAndGet();
                }

                return imageType;
            }
        });
    }

    /**
     * Same first-hit rule as runOrientationParsers, with UNKNOWN as the value to skip: answers
     * UNKNOWN, then a known type, return that known type. An empty list or all-UNKNOWN answers
     * give UNKNOWN.
     */
    public static ImageHeaderParser.ImageType runTypeParsers(List parsers, TypeParser parser) throws IOException {
        int size = parsers.size();

        for (int i = 0; i < size; ++i) {
            ImageHeaderParser.ImageType type = parser.parse((ImageHeaderParser) parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN)
                return type;
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
