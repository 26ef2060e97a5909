/*
 * Holds network and runtime tuning values with defaults, filled from the object under one key of a
 * JSON document. fromJson walks that object's keys and assigns each recognised one to its field.
 * It counts recognised and unrecognised keys for a log line, and falls back to the static
 * defaultHost when no usable host arrives. Getters expose the parsed values, and getHosts splits
 * the host field into several entries.
 */
package com.qihoo.jiagu.bean.model;

import com.qihoo.jiagu.common.text.ConfigKeys;
import com.qihoo.jiagu.dao.SqlStatement;
import com.qihoo.jiagu.zip.Logger;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RuntimeConfig {

    /**
     * These defaults survive whenever fromJson gets empty input or the off signal, or hits a
     * JSONException before the key is reached.
     */
    public int threads = 1;
    public int timeout = 20;
    public int retries = 3;
    public int bufferSize = 1024;
    public int maxRetries = 3;

    public String host = "";
    public int mode = 0;

    public int level = 0;
    public int windowSize = 0;

    /**
     * Static, so every instance shares it; fromJson uses it when the JSON gives no usable host,
     * but only if it is non-empty.
     */
    public static String defaultHost = "";

    static final String EMPTY="";

    public RuntimeConfig() {
    }


    /**
     * Never returns null. Empty input, the early off signal or a parse error each yield a config
     * holding the defaults plus any fields set before the error.
     */
    public static RuntimeConfig fromJson(String json) {

        RuntimeConfig config = new RuntimeConfig();

        if (TextUtils.isEmpty(json)) {
            return config;
        }

        try {
            JSONObject root = new JSONObject(json);
            // getJSONObject throws when the key is absent, and the catch below turns that into a
            // defaults-only result.
            JSONObject jsonConfig = root.getJSONObject(SqlStatement.decode(""));

            if (jsonConfig != null) {

                // A zero under this key stops parsing at once and returns the untouched defaults.
                if (jsonConfig.has(ConfigKeys.decode("")) && jsonConfig.getInt(SqlStatement.decode("")) == 0) {

                    Logger.info(ConfigKeys.decode("") + config.toString());
                    return config;
                }

                Iterator<String> iterator = jsonConfig.keys();
                int counter = 0;
                int hit = 0;
                int miss = 0;
                boolean hasHost = false;

                while (iterator.hasNext()) {

                    ++counter;
                    String name = iterator.next();


                    if (name.equals(SqlStatement.decode(""))) {
                        ++hit;
                        String host = jsonConfig.getString(name);


                        // A blank value, or one equal ignoring case to the decoded constant,
                        // counts as no host. defaultHost replaces it if set; otherwise host keeps
                        // its previous value.
                        if (!TextUtils.isEmpty(host) && !host.equalsIgnoreCase(ConfigKeys.decode(""))) {
                            config.host = host;
                            hasHost = true;
                        } else if (!TextUtils.isEmpty(defaultHost)) {
                            config.host = defaultHost;
                            hasHost = true;
                        }

                    } else if (name.equals(SqlStatement.decode(""))) {
                        ++hit;
                        config.bufferSize = jsonConfig.getInt(name);
                    } else if (name.equals(ConfigKeys.decode(""))) {
                        ++hit;
                        config.maxRetries = jsonConfig.getInt(name);
                    } else if (name.equals(SqlStatement.decode(""))) {
                        ++hit;
                        config.retries = jsonConfig.getInt(name);
                    } else if (name.equals(ConfigKeys.decode(""))) {
                        ++hit;
                        config.timeout = jsonConfig.getInt(name);
                    } else if (name.equals(SqlStatement.decode(""))) {
                        ++hit;
                        config.mode = jsonConfig.getInt(name);
                    } else if (name.equals(ConfigKeys.decode(""))) {
                        ++hit;
                        config.threads = jsonConfig.getInt(name);
                    } else if (name.equals(SqlStatement.decode(""))) {
                        ++hit;
                        config.level = jsonConfig.getInt(name);

                    } else if (name.equals(ConfigKeys.decode(""))) {
                        ++hit;
                        int value = jsonConfig.getInt(name);
                        // Integer division by eight truncates: 100 gives 12, and anything from -7
                        // to 7 gives 0.
                        config.windowSize = value / 8;
                    } else {
                        // Unrecognised keys are only counted and logged, so extra fields in the
                        // JSON do not cause a failure.
                        ++miss;
                        Logger.info(SqlStatement.decode("") + name);
                    }
                }

                // Covers the case where the host key never appeared in the object at all.
                if (!hasHost && !TextUtils.isEmpty(defaultHost)) {
                    config.host = defaultHost;
                }

                Logger.info(ConfigKeys.decode("") + counter + SqlStatement.decode("") + config.countMatches() + ConfigKeys.decode("") + hit + SqlStatement.decode("") + miss);
                Logger.info(config.toString());
            }
        } catch (JSONException e) {
            // The error is printed but not rethrown, and fields assigned before the failing key
            // keep their new values.
            e.printStackTrace();
        }
        return config;
    }

    /**
     * One first try plus the retries: the default retries of 3 gives 4 attempts.
     */
    public int getAttemptCount() {
        return 1 + retries;
    }

    public int getTimeout() {
        return timeout;
    }


    /**
     * Returns null, not an empty array, when host is empty. Otherwise it splits host on a decoded
     * separator, which String.split treats as a regular expression.
     */
    public String[] getHosts() {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return host.split(SqlStatement.decode(""));
    }

    /**
     * Counts matches of the EMPTY pattern in this object's toString text; any Throwable ends the
     * count at whatever was reached. fromJson's summary log line reports this count.
     */
    public int countMatches() {
        int result = 0;
        try {
            String text = toString();
            Pattern pattern = Pattern.compile(EMPTY);
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                ++result;
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * True only for a positive level; the default 0 and negative values count as absent.
     */
    public boolean hasLevel() {
        return level > 0;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String toString() {
        return ConfigKeys.decode("") + threads + SqlStatement.decode("") + timeout + ConfigKeys.decode("") + retries + SqlStatement.decode("") + maxRetries + ConfigKeys.decode("") + bufferSize + SqlStatement.decode("") + host + '\'' + ConfigKeys.decode("") + mode + SqlStatement.decode("") + level + ConfigKeys.decode("") + windowSize + '}';
    }
}
