/*
 * Reads image files through ImageIO, changes or draws on them with Java2D, and writes the result
 * to a second path. The scaling methods paint the source, resized, onto a new RGB canvas and
 * always write JPEG. The join and merge methods copy whole pixel arrays with getRGB/setRGB into a
 * canvas sized from the combined dimensions. The overlay and drawing methods paint onto the loaded
 * image itself before encoding it, in JPEG for the fixed-position overlays and in the caller's
 * format elsewhere. Most methods close their streams and rethrow failures; the join, merge and
 * grayscale methods print the stack trace instead, and the merges report the outcome as a boolean.
 */
package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.util.codec.StringDecoder;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Holds no fields, so each method works only on its arguments and the files they name, and calls
 * neither depend on one another nor need any order.
 */
public class ImageUtil {
    /**
     * Scales the image at src by one whole-number factor on both axes and writes it to dest as
     * JPEG. Example: a 120×80 source with multiple 3 gives a 360×240 canvas. A multiple of 0 or
     * less gives a non-positive size, and the BufferedImage constructor then throws
     * IllegalArgumentException.
     */
    public void zoomImage(String src, String dest, int multiple) throws IOException {
        FileOutputStream out = null;
        try {
            // ImageIO.read returns null when no registered reader accepts the file, so the
            // getWidth call below then throws NullPointerException.
            BufferedImage srcImage = ImageIO.read(new File(src));
            int width = srcImage.getWidth();
            int height = srcImage.getHeight();
            int width2 = width * multiple;
            int height2 = height * multiple;
            // Type 1 is BufferedImage.TYPE_INT_RGB: it has no alpha channel, which the JPEG writer
            // can encode, and a new canvas starts all black.
            BufferedImage to = new BufferedImage(width2, height2, 1);
            // Giving drawImage a target width and height stretches the whole source over the
            // canvas; a null observer is enough because a BufferedImage is already fully loaded.
            to.getGraphics().drawImage(srcImage, 0, 0, width2, height2, null);
            out = new FileOutputStream(dest);
            ImageIO.write(to, "jpeg", out);
        } catch (Exception e) {
            // The stream is closed here on failure and after the try on success, so it is closed
            // once however the body ends; it is still null, and nothing is closed, if the failure
            // comes before it is opened.
            if (out != null) {
                out.close();
            }
            throw e;
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            // Rethrowing a caught Throwable compiles under the IOException clause because Java's
            // precise rethrow only lets the checked IOException or unchecked throwables from the
            // try reach this point.
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Decodes only the rectangle (x, y, width, height) of the first image in srcPath with a reader
     * for srcType and writes it to dstPath as dstType. Example: x=10, y=20, width=100, height=50
     * on a 640×480 picture gives a 100×50 image whose top-left pixel is source pixel (10,20).
     */
    public void cropImage(String srcPath, String dstPath, int x, int y, int width, int height, String srcType, String dstType) throws IOException {
        FileInputStream in = null;
        ImageInputStream iis = null;
        try {
            in = new FileInputStream(srcPath);
            // next() throws NoSuchElementException when no reader is registered for srcType; that
            // happens before the image stream exists, and the finally still closes the file
            // stream.
            ImageReader reader = ImageIO.getImageReadersByFormatName(srcType).next();
            iis = ImageIO.createImageInputStream(in);
            // Passing true marks the input seek-forward-only, which is enough because only image
            // index 0 is read.
            reader.setInput(iis, true);
            ImageReadParam param = reader.getDefaultReadParam();
            // The reader intersects this rectangle with the image bounds, so a region running past
            // an edge comes back smaller than width×height.
            param.setSourceRegion(new Rectangle(x, y, width, height));
            BufferedImage bi = reader.read(0, param);
            ImageIO.write(bi, dstType, new File(dstPath));
        } finally {
            // Both null checks are needed because either stream may still be unset when an earlier
            // step throws.
            if (in != null) {
                in.close();
            }
            if (iis != null) {
                iis.close();
            }
        }
    }

    /**
     * Like a uniform zoom but with a separate factor per axis. Example: a 200×100 source with
     * xMultiple 2 and yMultiple 3 becomes 400×300, so the aspect ratio changes whenever the
     * factors differ. The result is written as JPEG.
     */
    public void enlargeImageXY(String src, String dest, int xMultiple, int yMultiple) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage srcImage = ImageIO.read(new File(src));
            int width = srcImage.getWidth();
            int height = srcImage.getHeight();
            int width2 = width * xMultiple;
            int height2 = height * yMultiple;
            BufferedImage to = new BufferedImage(width2, height2, 1);
            to.getGraphics().drawImage(srcImage, 0, 0, width2, height2, null);
            out = new FileOutputStream(dest);
            ImageIO.write(to, "jpeg", out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Places img2 to the right of img1, both aligned to the top edge, and writes the result in
     * format. Example: 100×80 and 50×120 give a 150×120 canvas, and rows 80–119 under img1 stay
     * black. Failures are printed and swallowed, so the caller gets no signal.
     */
    public void joinImagesHorizontal(String img1Path, String img2Path, String format, String resultPath) {
        try {
            File item1 = new File(img1Path);
            BufferedImage img1 = ImageIO.read(item1);
            int width1 = img1.getWidth();
            int height1 = img1.getHeight();
            int[] rgbArray1 = new int[width1 * height1];
            // With scansize width1, getRGB packs the pixels row by row into the array allocated
            // just above, one default-ARGB int per pixel.
            rgbArray1 = img1.getRGB(0, 0, width1, height1, rgbArray1, 0, width1);
            File item2 = new File(img2Path);
            BufferedImage img2 = ImageIO.read(item2);
            int width2 = img2.getWidth();
            int[] rgbArray2 = new int[width2 * img2.getHeight()];
            int height2 = img2.getHeight();
            rgbArray2 = img2.getRGB(0, 0, width2, height2, rgbArray2, 0, width2);
            // The RGB canvas keeps only the colour bytes of the copied ARGB values, so any
            // transparency in either input is lost.
            BufferedImage destImage = new BufferedImage(width1 + width2, Math.max(height1, height2), 1);
            destImage.setRGB(0, 0, width1, height1, rgbArray1, 0, width1);
            // The x offset width1 starts img2 in the column just after img1's last one.
            destImage.setRGB(width1, 0, width2, height2, rgbArray2, 0, width2);
            ImageIO.write(destImage, format, new File(resultPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides width by xNum and height by yNum with integer division. Example: 101×75 with xNum 2
     * and yNum 3 gives 50×25. A divisor of 0 throws ArithmeticException, and a divisor larger than
     * a side gives a size of 0, which BufferedImage rejects with IllegalArgumentException. Writes
     * JPEG.
     */
    public void shrinkImageXY(String srcImgPath, String outImgPath, int xNum, int yNum) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage srcImage = ImageIO.read(new File(srcImgPath));
            int width = srcImage.getWidth();
            int height = srcImage.getHeight();
            BufferedImage bi = new BufferedImage(width / xNum, height / yNum, 1);
            bi.getGraphics().drawImage(srcImage, 0, 0, width / xNum, height / yNum, null);
            out = new FileOutputStream(outImgPath);
            ImageIO.write(bi, "jpeg", out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Stretches the source to exactly width×height without reading its own size, so a 400×300
     * picture resized to 100×100 is squeezed rather than cropped. Writes JPEG.
     */
    public void resizeImage(String srcImgPath, String distImgPath, int width, int height) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage srcImage = ImageIO.read(new File(srcImgPath));
            BufferedImage buffImg = new BufferedImage(width, height, 1);
            buffImg.getGraphics().drawImage(srcImage, 0, 0, width, height, null);
            out = new FileOutputStream(distImgPath);
            ImageIO.write(buffImg, "jpeg", out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Divides both sides by the same scale with integer division. Example: 640×481 with scale 4
     * gives 160×120, because 481/4 truncates to 120. A scale of 0 throws ArithmeticException.
     * Writes JPEG.
     */
    public void shrinkImage(String srcImgPath, String outImgPath, int scale) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage srcImage = ImageIO.read(new File(srcImgPath));
            int width = srcImage.getWidth();
            int height = srcImage.getHeight();
            BufferedImage bi = new BufferedImage(width / scale, height / scale, 1);
            bi.getGraphics().drawImage(srcImage, 0, 0, width / scale, height / scale, null);
            out = new FileOutputStream(outImgPath);
            ImageIO.write(bi, "jpeg", out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Stacks the images in array order from top to bottom, left-aligned, on a canvas as wide as
     * the widest and as tall as the sum of the heights. Example: 100×50, 120×40 and 80×30 give
     * 120×120 with tops at y 0, 50 and 90, and black is left right of the narrower ones. Returns
     * false on empty input or any printed exception.
     */
    public boolean mergeImagesVertical(String[] filepath, String format, String resultImgPath) {
        File[] src = null;
        try {
            int nImageNum = filepath.length;
            // An empty array prints a decoded message and returns before buffImg[0] is read below.
            if (nImageNum < 1) {
                System.out.println(StringDecoder.decode(""));
                return false;
            }
            src = new File[nImageNum];
            BufferedImage[] buffImg = new BufferedImage[nImageNum];
            int[][] rgbArray = new int[nImageNum][];
            // Every image is decoded and its pixel array kept in memory at once before the canvas
            // is built, so memory grows with the sum of all image areas.
            for (int i = 0; i < nImageNum; i++) {
                src[i] = new File(filepath[i]);
                buffImg[i] = ImageIO.read(src[i]);
                int width = buffImg[i].getWidth();
                int height = buffImg[i].getHeight();
                rgbArray[i] = new int[(width * height)];
                rgbArray[i] = buffImg[i].getRGB(0, 0, width, height, rgbArray[i], 0, width);
            }
            // Starting from the first width and taking each width that is at least as large finds
            // the maximum; the same pass adds up the heights.
            int veryImageWidth = buffImg[0].getWidth();
            int veryImageHeight = 0;
            for (int i = 0; i < nImageNum; i++) {
                if (veryImageWidth <= buffImg[i].getWidth()) {
                    veryImageWidth = buffImg[i].getWidth();
                }
                veryImageHeight += buffImg[i].getHeight();
            }
            // Prints a decoded message and returns false when the summed height is below 1.
            if (veryImageHeight < 1) {
                System.out.println(H5Info.decode(""));
                return false;
            }
            BufferedImage destImage = new BufferedImage(veryImageWidth, veryImageHeight, 1);
            // h1 is the running y offset: each image is copied at the sum of the heights above it.
            int h1 = 0;
            for (int i = 0; i < nImageNum; i++) {
                destImage.setRGB(0, h1, buffImg[i].getWidth(), buffImg[i].getHeight(), rgbArray[i], 0, buffImg[i].getWidth());
                h1 += buffImg[i].getHeight();
            }
            ImageIO.write(destImage, format, new File(resultImgPath));
            // True is returned once the write call completes without throwing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Places img2 below img1, both aligned to the left edge, and writes the result in format.
     * Example: 100×80 above 150×40 gives 150×120, and columns 100–149 of rows 0–79 stay black.
     * Failures are printed and swallowed.
     */
    public void joinImagesVertical(String img1Path, String img2Path, String format, String resultPath) {
        try {
            File item1 = new File(img1Path);
            BufferedImage img1 = ImageIO.read(item1);
            int width1 = img1.getWidth();
            int height1 = img1.getHeight();
            int[] rgbArray1 = new int[width1 * height1];
            rgbArray1 = img1.getRGB(0, 0, width1, height1, rgbArray1, 0, width1);
            File item2 = new File(img2Path);
            BufferedImage img2 = ImageIO.read(item2);
            int width2 = img2.getWidth();
            int[] rgbArray2 = new int[width2 * img2.getHeight()];
            int height2 = img2.getHeight();
            rgbArray2 = img2.getRGB(0, 0, width2, height2, rgbArray2, 0, width2);
            BufferedImage destImage = new BufferedImage(Math.max(width1, width2), height1 + height2, 1);
            destImage.setRGB(0, 0, width1, height1, rgbArray1, 0, width1);
            // The y offset height1 starts img2 in the row just after img1's last one.
            destImage.setRGB(0, height1, width2, height2, rgbArray2, 0, width2);
            ImageIO.write(destImage, format, new File(resultPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the second image over the first with its top-left corner at (x, y) in the big image's
     * pixels and writes the big image as JPEG to dest. Parts of the small image past the edges are
     * clipped, and a negative x or y moves it partly off the left or top. bigPath itself is
     * rewritten only if dest names the same file.
     */
    public void overlayImageAt(String bigPath, String smallPath, int x, int y, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            // The default SrcOver compositing honours the small image's own alpha, so transparent
            // pixels of a PNG leave the big image visible.
            big.getGraphics().drawImage(small, x, y, null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Exception e) {
            // Streams are closed in reverse order of opening, and each null check covers a failure
            // that happened before that stream was created.
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw e;
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Lines the images up from left to right along the top edge, on a canvas as tall as the
     * tallest and as wide as the sum of the widths. Example: 100×50, 60×80 and 40×30 give 200×80
     * with left edges at x 0, 100 and 160, and black is left below the shorter ones. Returns false
     * on empty input or any printed exception.
     */
    public boolean mergeImagesHorizontal(String[] filepath, String format, String resultImgPath) {
        File[] src = null;
        try {
            int nImageNum = filepath.length;
            if (nImageNum < 1) {
                System.out.println(StringDecoder.decode(""));
                return false;
            }
            src = new File[nImageNum];
            BufferedImage[] buffImg = new BufferedImage[nImageNum];
            int[][] rgbArray = new int[nImageNum][];
            // w is the running x offset, used only by the copy loop; each image lands at the sum
            // of the widths to its left.
            int w = 0;
            for (int i = 0; i < nImageNum; i++) {
                src[i] = new File(filepath[i]);
                buffImg[i] = ImageIO.read(src[i]);
                int width = buffImg[i].getWidth();
                int height = buffImg[i].getHeight();
                rgbArray[i] = new int[(width * height)];
                rgbArray[i] = buffImg[i].getRGB(0, 0, width, height, rgbArray[i], 0, width);
            }
            // Same maximum search as the vertical merge, applied to heights, while the widths are
            // added up.
            int veryImageHeight = buffImg[0].getHeight();
            int veryImageWidth = 0;
            for (int i = 0; i < nImageNum; i++) {
                if (veryImageHeight <= buffImg[i].getHeight()) {
                    veryImageHeight = buffImg[i].getHeight();
                }
                veryImageWidth += buffImg[i].getWidth();
            }
            // Prints a decoded message and returns false when the tallest height is below 1.
            if (veryImageHeight < 1) {
                System.out.println(H5Info.decode(""));
                return false;
            }
            BufferedImage destImage = new BufferedImage(veryImageWidth, veryImageHeight, 1);
            for (int i = 0; i < nImageNum; i++) {
                destImage.setRGB(w, 0, buffImg[i].getWidth(), buffImg[i].getHeight(), rgbArray[i], 0, buffImg[i].getWidth());
                w += buffImg[i].getWidth();
            }
            ImageIO.write(destImage, format, new File(resultImgPath));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Centres the small image on the big one using halved integer sizes. Example: an 800×600 big
     * image and a 200×100 small one give a top-left corner at (400-100, 300-50) = (300,250). A
     * small image larger than the big one gets negative offsets and is clipped on both sides.
     * Writes JPEG.
     */
    public void overlayImageCenter(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, (big.getWidth() / 2) - (small.getWidth() / 2), (big.getHeight() / 2) - (small.getHeight() / 2), null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Aligns the bottom-right corners: 800×600 big and 200×100 small put the small image at
     * (600,500). Writes JPEG.
     */
    public void overlayImageBottomRight(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, big.getWidth() - small.getWidth(), big.getHeight() - small.getHeight(), null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Draws each listed image at its own position onto the big image in list order, so later
     * entries cover earlier ones where they overlap, then writes the result in format. Each entry
     * must be a String[] holding x, y and a path; anything else throws ClassCastException,
     * NumberFormatException or an index error, rethrown after the streams close. A null list just
     * re-encodes the big image.
     */
    public void overlayImagesFromList(String bigPath, List<?> imageList, String format, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            BufferedImage big = ImageIO.read(is);
            // One Graphics2D serves every entry, so the draws pile up on the same image.
            Graphics2D graphics = big.createGraphics();
            if (imageList != null) {
                // each entry is {x, y, path of the image to draw}
                for (int i = 0; i < imageList.size(); i++) {
                    String[] keyPos = (String[]) imageList.get(i);
                    int x = Integer.parseInt(keyPos[0]);
                    int y = Integer.parseInt(keyPos[1]);
                    String smallPath = keyPos[2];
                    // Only one small-image stream is open at a time: the previous one is closed
                    // before the next is opened, and the last one is closed after the write.
                    if (is2 != null) {
                        is2.close();
                    }
                    is2 = new FileInputStream(smallPath);
                    graphics.drawImage(ImageIO.read(is2), x, y, null);
                }
            }
            os = new FileOutputStream(dest);
            ImageIO.write(big, format, os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Puts the small image at x 0 and y = bigHeight - smallHeight: 800×600 and 200×100 give
     * (0,500). Writes JPEG.
     */
    public void overlayImageBottomLeft(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, 0, big.getHeight() - small.getHeight(), null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Draws the small image at (0,0), the same as overlayImageAt with x and y both 0. Writes JPEG.
     */
    public void overlayImageTopLeft(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, 0, 0, null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Aligns the top-right corners at (bigWidth - smallWidth, 0): 800×600 and 200×100 give
     * (600,0). Writes JPEG.
     */
    public void overlayImageTopRight(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, big.getWidth() - small.getWidth(), 0, null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Aligns the right edges and centres vertically: 800×600 and 200×100 give (600, 300-50) =
     * (600,250). Writes JPEG.
     */
    public void overlayImageRightCenter(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, big.getWidth() - small.getWidth(), (big.getHeight() / 2) - (small.getHeight() / 2), null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Draws pressText in the given font and colour at (x, y) with opacity alpha and writes the
     * image in format to dest. y is the text baseline, not its top, so y 0 puts almost the whole
     * string above the image. alpha must lie between 0.0 and 1.0, or AlphaComposite.getInstance
     * throws IllegalArgumentException; fontStyle takes Font.PLAIN, BOLD or ITALIC values.
     */
    public void addTextWatermark(String pressImg, float alpha, String fontName, int fontStyle, int fontSize, Color color, String pressText, int x, int y, String format, String dest) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(pressImg));
            Graphics2D g = src.createGraphics();
            g.drawImage(src, 0, 0, src.getWidth(), src.getHeight(), null, null);
            // Rule 3 is AlphaComposite.SRC_OVER; the extra alpha scales the text's opacity, so 0.5
            // blends the colour halfway over the pixels beneath.
            g.setComposite(AlphaComposite.getInstance(3, alpha));
            g.setFont(new Font(fontName, fontStyle, fontSize));
            g.setColor(color);
            g.drawString(pressText, x, y);
            // Disposing frees the graphics context only; the text is already in src's pixels,
            // which the write below encodes.
            g.dispose();
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Centres horizontally on the bottom edge: 800×600 and 200×100 give (300,500). Writes JPEG.
     */
    public void overlayImageBottomCenter(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, (big.getWidth() / 2) - (small.getWidth() / 2), big.getHeight() - small.getHeight(), null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Aligns the left edges and centres vertically: 800×600 and 200×100 give (0,250). Writes JPEG.
     */
    public void overlayImageLeftCenter(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, 0, (big.getHeight() / 2) - (small.getHeight() / 2), null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Centres horizontally on the top edge: 800×600 and 200×100 give (300,0). Writes JPEG.
     */
    public void overlayImageTopCenter(String bigPath, String smallPath, String dest) throws IOException {
        InputStream is = null;
        InputStream is2 = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(bigPath);
            is2 = new FileInputStream(smallPath);
            BufferedImage big = ImageIO.read(is);
            BufferedImage small = ImageIO.read(is2);
            big.getGraphics().drawImage(small, (big.getWidth() / 2) - (small.getWidth() / 2), 0, null);
            os = new FileOutputStream(dest);
            ImageIO.write(big, "jpeg", os);
        } catch (Throwable th) {
            if (os != null) {
                os.close();
            }
            if (is2 != null) {
                is2.close();
            }
            if (is != null) {
                is.close();
            }
            throw th;
        }
        if (os != null) {
            os.close();
        }
        if (is2 != null) {
            is2.close();
        }
        if (is != null) {
            is.close();
        }
    }

    /**
     * Converts the image to grayscale and writes it in format to toImg; any failure is printed and
     * swallowed, so the caller cannot tell whether a file was produced.
     */
    public void toGrayscale(String fromImg, String toImg, String format) {
        try {
            BufferedImage src = ImageIO.read(new File(fromImg));
            // 1003 is ColorSpace.CS_GRAY; null rendering hints leave the conversion choices at
            // their defaults.
            ColorConvertOp cco = new ColorConvertOp(ColorSpace.getInstance(1003), null);
            // With a null destination, filter builds a new image of the same size in the gray
            // colour space and leaves src unchanged.
            ImageIO.write(cco.filter(src, null), format, new File(toImg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the second image stretched to width×height at (x, y), blended at opacity alpha over
     * the first, and writes the result in format. Example: alpha 0.3 with a 50×50 box at (10,10)
     * lays a faint copy over the top-left corner. alpha must lie between 0.0 and 1.0.
     */
    public void overlayImageScaled(String bigPath, String smallPath, float alpha, int x, int y, int width, int height, String format, String dest) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.drawImage(src, 0, 0, src.getWidth(), src.getHeight(), null, null);
            // The composite is set after the base image is drawn, so only the overlay is blended
            // at alpha.
            g.setComposite(AlphaComposite.getInstance(3, alpha));
            g.drawImage(ImageIO.read(new File(smallPath)), x, y, width, height, null, null);
            g.dispose();
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Draws a one-pixel line in color from (x1,y1) to (x2,y2) with the default stroke, clipped to
     * the image, and writes the image in format to dest.
     */
    public void drawLine(String bigPath, int x1, int y1, int x2, int y2, Color color, String dest, String format) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(color);
            g.drawLine(x1, y1, x2, y2);
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (IOException e) {
            if (out != null) {
                out.close();
            }
            throw e;
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Connects the first nPoints vertices in order as an open path, with no segment back from the
     * last to the first; nPoints must not exceed either array's length.
     */
    public void drawPolyline(String bigPath, int[] xPoints, int[] yPoints, int nPoints, Color color, String dest, String format) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(color);
            g.drawPolyline(xPoints, yPoints, nPoints);
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Fills the ellipse inside the box whose top-left is (x, y), so (x, y) is not its centre: to
     * centre it on (cx, cy), pass cx - width/2 and cy - height/2.
     */
    public void fillOval(String bigPath, int x, int y, int width, int height, Color color, String format, String dest) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(color);
            g.fillOval(x, y, width, height);
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Fills one width×height oval per element of point, each of which must be a java.awt.Point.
     * Each point is the top-left of its oval's box, so (10,20) with a 6×6 size covers x 10–15 and
     * y 20–25. A null list re-encodes the image unchanged.
     */
    public void fillOvalsAtPoints(String bigPath, List<?> point, int width, int height, Color color, String format, String dest) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(color);
            if (point != null) {
                for (int i = 0; i < point.size(); i++) {
                    // getX and getY return double, but a Point stores ints, so the casts lose
                    // nothing.
                    g.fillOval((int) ((Point) point.get(i)).getX(), (int) ((Point) point.get(i)).getY(), width, height);
                }
            }
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Fills the polygon through the first nPoints vertices, closed from the last back to the
     * first, in color at opacity alpha under SRC_OVER (rule 3). alpha must lie between 0.0 and
     * 1.0.
     */
    public void fillPolygonAlpha(String bigPath, int[] xPoints, int[] yPoints, int nPoints, Color color, float alpha, String format, String dest) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(color);
            g.setComposite(AlphaComposite.getInstance(3, alpha));
            g.fillPolygon(xPoints, yPoints, nPoints);
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
            // Disposing after the write does not matter for the output, because ImageIO reads the
            // pixels from src and not from g.
            g.dispose();
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Draws the polygon outline, which unlike drawPolyline joins the last vertex back to the
     * first, and writes the image in format to dest.
     */
    public void drawPolygon(String bigPath, int[] xPoints, int[] yPoints, int nPoints, Color color, String format, String dest) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(color);
            g.drawPolygon(xPoints, yPoints, nPoints);
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
            g.dispose();
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }

    /**
     * Prints a decoded message, writes the decoded info text to a file at a decoded path, then
     * prints that file back line by line and returns at end of file. getBytes and FileReader both
     * use the platform default charset, so the text read back matches what was written.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(StringDecoder.decode(""));
        String info = H5Info.decode("");
        System.out.println(info);
        String path = StringDecoder.decode("");
        // FileOutputStream writes without buffering, so the bytes are already in the file when the
        // reader opens it on the next line.
        new FileOutputStream(path).write(info.getBytes());
        BufferedReader br = new BufferedReader(new FileReader(new File(path)));
        while (true) {
            String line = br.readLine();
            if (line != null) {
                System.out.println(line);
            } else {
                return;
            }
        }
    }

    /**
     * Draws an open polyline through the first nPoints vertices in lineColor, then a dot in
     * dotColor on top of each vertex. Each dot's box starts at its vertex, so a vertex at (40,40)
     * with an 8×8 dot is covered over x and y 40–47, below and right of the line's corner.
     */
    public void drawPolylineWithDots(String bigPath, int[] xPoints, int[] yPoints, int nPoints, Color lineColor, int dotWidth, int dotHeight, Color dotColor, String dest, String format) throws IOException {
        FileOutputStream out = null;
        try {
            BufferedImage src = ImageIO.read(new File(bigPath));
            Graphics2D g = src.createGraphics();
            g.setColor(lineColor);
            g.drawPolyline(xPoints, yPoints, nPoints);
            g.setColor(dotColor);
            if (xPoints != null) {
                // The dot loop runs over xPoints.length, not nPoints, so every vertex in the array
                // gets a dot; yPoints is read with the same index and must be at least as long.
                for (int i = 0; i < xPoints.length; i++) {
                    g.fillOval(xPoints[i], yPoints[i], dotWidth, dotHeight);
                }
            }
            out = new FileOutputStream(dest);
            ImageIO.write(src, format, out);
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
    }
}
