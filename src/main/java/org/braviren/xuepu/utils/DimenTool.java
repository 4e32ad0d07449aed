/*
 * Reads the app module's base dimens.xml, resolved against the working directory, and writes a
 * scaled copy into six screen-size resource folders. gen reads the file once and feeds every line
 * to six builders. A line holding a closing dimen tag has its number rescaled for that builder's
 * target height and density. Every other line is copied as it is. After reading, checkDir must run
 * before writeContent, because it fills dirList and dirList's order must match the builders. main
 * runs the whole job as a plain Java program.
 */
package org.braviren.xuepu.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 生成不同分辨率下dimens.xml
 * 用法：将dimens.xml中dimen数据格式改为：<dimen name="sw_px_width">跟normal值</dimen>
 */

public class DimenTool {
    private static int uiWidth = 720;
    /**
     * Design height that the numbers are scaled against. A target height of 1280 at density 2.0
     * leaves a value unchanged.
     */
    private static int uiHeight = 1280;

    /**
     * One output buffer per target screen, named height then width. Each buffer gets the same
     * lines in the same order.
     */
    private static StringBuilder hw800_480;
    private static StringBuilder hw854_480;
    private static StringBuilder hw960_540;
    private static StringBuilder hw1184_720;
    private static StringBuilder hw1280_720;
    private static StringBuilder hw1920_1080;

    private static List<String> dirList;

    public static void gen() {
        File file = new File("./app/src/main/res/values/dimens.xml");
        hw800_480 = new StringBuilder();
        hw854_480 = new StringBuilder();
        hw960_540 = new StringBuilder();
        hw1184_720 = new StringBuilder();
        hw1280_720 = new StringBuilder();
        hw1920_1080 = new StringBuilder();

        BufferedReader br = null;
        try {
            System.out.println("生成不同分辨率：");

            String line = null;
            String start = null;
            String end = null;
            Double sw = null;
            br = new BufferedReader(new FileReader(file));

            while ((line = br.readLine()) != null) {
                if (line.contains("</dimen>")) {
                    // Splits a line such as <dimen name="x">10dp</dimen> into three parts. start
                    // is <dimen name="x">, end is dp</dimen> (the two unit characters plus the
                    // closing tag), and the number is 10. A dimen line must therefore hold one
                    // number followed by a two-letter unit, or parseDouble throws a
                    // NumberFormatException, which the IOException catch does not handle.
                    start = line.substring(0, line.indexOf(">") + 1);
                    end = line.substring(line.lastIndexOf("<") - 2);
                    sw = Double.parseDouble(line.substring(line.indexOf(">") + 1, line.indexOf("</dimen>") - 2));
                    System.out.println("start：" + start);
                    // Target heights pair with densities: 800, 854 and 960 use 1.5; 1184 and 1280
                    // use 2.0; 1920 uses 3.0.
                    hw800_480.append(start).append(getDimenValue(sw, 800, 1.5))
                            .append(end).append("\r\n");
                    hw854_480.append(start).append(getDimenValue(sw, 854, 1.5))
                            .append(end).append("\r\n");
                    hw960_540.append(start).append(getDimenValue(sw, 960, 1.5))
                            .append(end).append("\r\n");

                    hw1184_720.append(start).append(getDimenValue(sw, 1184, 2.0))
                            .append(end).append("\r\n");

                    hw1280_720.append(start).append(getDimenValue(sw, 1280, 2.0))
                            .append(end).append("\r\n");

                    hw1920_1080.append(start).append(getDimenValue(sw, 1920, 3.0))
                            .append(end).append("\r\n");
                } else {
                    hw800_480.append(line).append("");
                    hw854_480.append(line).append("");
                    hw960_540.append(line).append("");
                    hw1184_720.append(line).append("");
                    hw1280_720.append(line).append("");
                    hw1920_1080.append(line).append("");
                }
            }
            br.close();
            // checkDir has to come first, since writeContent reads the folder paths from dirList
            // by index.
            checkDir();
            writeContent();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates each output folder if it is missing. mkdir makes only the last level, so
     * ./app/src/main/res must already exist.
     */
    private static void checkDir() {
        dirList = new ArrayList<>();
        dirList.add("./app/src/main/res/values-800x480");
        dirList.add("./app/src/main/res/values-854x480");
        dirList.add("./app/src/main/res/values-960x540");
        dirList.add("./app/src/main/res/values-1184x720");
        dirList.add("./app/src/main/res/values-1280x720");
        dirList.add("./app/src/main/res/values-1920x1080");

        for (String path : dirList) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    private static void writeContent() {
        // Index i of dirList pairs with the i-th builder, so adding a target means extending both
        // lists in the same order.
        writeFile(dirList.get(0) + "/dimens.xml", hw800_480.toString());
        writeFile(dirList.get(1) + "/dimens.xml", hw854_480.toString());
        writeFile(dirList.get(2) + "/dimens.xml", hw960_540.toString());
        writeFile(dirList.get(3) + "/dimens.xml", hw1184_720.toString());
        writeFile(dirList.get(4) + "/dimens.xml", hw1280_720.toString());
        writeFile(dirList.get(5) + "/dimens.xml", hw1920_1080.toString());
    }

    /**
     * Multiplies sw by 2 times realWealth/uiHeight, then divides by dp. Example: sw 10, realWealth
     * 800 and dp 1.5 give 10 * 2 * 0.625 / 1.5 ≈ 8.33.
     */
    private static double getDimenValue(Double sw, int realWealth, Double dp) {
        return sw * 2 * (realWealth * 1.0f / uiHeight) / dp;
    }

    /**
     * Overwrites the file at path with result plus a trailing line separator. If opening the file
     * throws an IOException, the stack trace is printed and nothing is written.
     */
    public static void writeFile(String path, String result) {
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(path)));
            pw.println(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (pw != null) {
            pw.close();
        }
    }

    public static void main(String[] args) {
        DimenTool.gen();
    }
}
