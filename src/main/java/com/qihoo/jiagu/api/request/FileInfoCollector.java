/*
 * Gathers details about an app build and its related files and posts them together as one report
 * through a shared HTTP requester. buildInfo drives the flow: it copies configuration values into
 * one request, calls scanApp on the APK, scanFile on the keystore path, and manifestFile or
 * signFile on each optional file path, then appends the fields that each successful result
 * returns. It then passes the filled request to report. Each helper posts one upload, prints the
 * response body and hands it to a result object's parse method, and buildInfo checks the code that
 * result exposes. The static requester is created when the class loads and can be replaced by
 * calling initService.
 */
package com.qihoo.jiagu.api.request;

import com.qihoo.jiagu.api.LoggerFactory;
import com.qihoo.jiagu.api.model.result.FileScanResult;
import com.qihoo.jiagu.api.model.result.ManifestResult;
import com.qihoo.jiagu.api.model.result.ReportResult;
import com.qihoo.jiagu.api.model.result.ScanResult;
import com.qihoo.jiagu.api.model.result.SignResult;
import com.qihoo.jiagu.bean.model.AppConfig;
import com.qihoo.jiagu.bean.model.AppInfo;
import com.qihoo.jiagu.bean.model.BeanKeys;
import com.qihoo.jiagu.bean.model.FileInfo;
import com.qihoo.jiagu.bean.model.InfoResponse;
import com.qihoo.jiagu.dao.TableStatements;
import com.qihoo.jiagu.http.HttpRequester;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.method.HttpMethod;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.FileUtils;
import com.qihoo.jiagu.zip.RequestFactory;
import com.qihoo.jiagu.zip.StringUtil;
import com.qihoo.jiagu.zip.SystemInfo;

import java.io.File;

public class FileInfoCollector {

	/**
	 * Shared by every request method, and set in the static initializer so it exists before any
	 * static method runs.
	 */
	private static HttpRequester service;
	private static final String emptyStringA = "";
	private static final String emptyStringB = "";
	private static final String emptyStringC = "";
	private static final String emptyStringD = "";
	private static final String emptyStringE = "";
	static {
		initService();
	}

	/**
	 * Replaces the shared requester with a fresh one from LoggerFactory, and every later call from
	 * any method uses the new instance.
	 */
	public static void initService() {
		service = LoggerFactory.createRequester();
	}

	public static ScanResult scanApp(AppConfig conf, File file) {
		// Builds the endpoint by joining host, path, client version and key with decoded fragments
		// between them, so the order of these appends fixes the layout of the address.
		StringBuilder builder = new StringBuilder();
		builder.append("");
		builder.append(conf.getHost());
		builder.append(ApkInfoHelper.xorDecode(""));
		builder.append(conf.getPath());
		builder.append(TableStatements.decode(""));
		builder.append(com.qihoo.jiagu.ClientInfo.getVersion());
		builder.append(ApkInfoHelper.xorDecode(""));
		builder.append(conf.getKey());
		builder.append(TableStatements.decode(""));
		String api = builder.toString();
		// Starts empty so that if the upload throws, parse still runs, on an empty string, and a
		// ScanResult is always returned.
		String result = "";
		try {
			HttpRequest req = RequestFactory.create();
			// The APK file itself is attached as a request parameter under a decoded name.
			req.addParam(ApkInfoHelper.xorDecode(""), file);
			result = service.execute(HttpMethod.POST, api, req).getBody();
			System.out.println(result);
		} catch (Exception e) {

		}
		// Returned whether or not the call succeeded, so callers must check code; buildInfo treats
		// 0 as success.
		ScanResult scanResult = new ScanResult();
		scanResult.parse(result);
		return scanResult;
	}

	// status: 0 reported, 1 app scan failed, 2 file scan failed, 3 report failed
	public static InfoResponse buildInfo(AppConfig conf) {
		// Fills a single request in stages and returns early with status 1 or 2 when the APK or
		// keystore scan fails, so no report is sent in those cases.
		InfoResponse consoleInfo = new InfoResponse();

		try {
			HttpRequest req = RequestFactory.create();
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getAccount());
			req.addParam(TableStatements.decode(""), conf.getToken());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getAppName());
			req.addParam(TableStatements.decode(""), conf.getPackageName());
			// Concatenating with an empty string turns the version code into text before it is
			// passed to addParam.
			req.addParam(ApkInfoHelper.xorDecode(""), "" + conf.getVersionCode());
			req.addParam(TableStatements.decode(""), conf.getVersionName());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getChannel());
			req.addParam(TableStatements.decode(""), conf.getPlatform());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getType());
			req.addParam(TableStatements.decode(""), conf.getDescription());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getCategory());
			req.addParam(TableStatements.decode(""), conf.getHost());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getLanguage());
			req.addParam(TableStatements.decode(""), conf.getOsName());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getDeviceId());
			req.addParam(TableStatements.decode(""), conf.getMachineName());
			req.addParam(ApkInfoHelper.xorDecode(""), conf.getClientVersion());
			req.addParam(TableStatements.decode(""), conf.getPath());
			// The type value selects extra fields: one decoded type adds the company and contact
			// fields, and every type except a second decoded value adds the timestamp.
			if (conf.getType().equals(ApkInfoHelper.xorDecode(""))) {
				req.addParam(TableStatements.decode(""), conf.getCompanyName());
				req.addParam(ApkInfoHelper.xorDecode(""), conf.getContactName());
				req.addParam(TableStatements.decode(""), conf.getContactEmail());
				req.addParam(ApkInfoHelper.xorDecode(""), conf.getContactPhone());
			}
			if (!conf.getType().equals(TableStatements.decode(""))) {
				req.addParam(ApkInfoHelper.xorDecode(""), "" + conf.getTimestamp());
			}

			// The APK is scanned in a separate upload, but the request built so far is not sent
			// yet, so the scanned app fields join the same request.
			ScanResult scanResult = scanApp(conf, new File(conf.getApkPath()));
			if (scanResult.code == 0) {
				AppInfo appInfo = scanResult.appInfo;
				req.addParam(TableStatements.decode(""), appInfo.getPackageName());
				req.addParam(ApkInfoHelper.xorDecode(""), appInfo.getAppName());
				req.addParam(TableStatements.decode(""), appInfo.getVersionName());
				req.addParam(ApkInfoHelper.xorDecode(""), appInfo.getVersionCode());
				req.addParam(TableStatements.decode(""), appInfo.getMinSdkVersion());
				req.addParam(ApkInfoHelper.xorDecode(""), appInfo.getTargetSdkVersion());
				req.addParam(TableStatements.decode(""), appInfo.getApplicationClass());
				req.addParam(ApkInfoHelper.xorDecode(""), appInfo.getMainActivity());
				req.addParam(TableStatements.decode(""), appInfo.getPermissions());
				req.addParam(ApkInfoHelper.xorDecode(""), appInfo.getMd5());
				req.addParam(TableStatements.decode(""), appInfo.getSize());
				req.addParam(ApkInfoHelper.xorDecode(""), appInfo.getSignature());
			} else {
				// Leaves before any keystore or optional file is downloaded or scanned, carrying
				// the scan's own message.
				consoleInfo.setMessage(scanResult.message);
				consoleInfo.setStatus(1);
				return consoleInfo;
			}

			// remote paths are fetched to a local file first
			File apkFile = StringUtil.isUrl(conf.getKeystorePath())
					? FileUtils.download(conf.getKeystorePath(), TableStatements.decode(""))
					: new File(conf.getKeystorePath());
			// The keystore scan is required; unlike the optional files below, a non-zero code here
			// ends the method with status 2.
			FileScanResult fileScan = scanFile(apkFile);
			if (fileScan.code == 0) {
				FileInfo fileInfo = fileScan.fileInfo;
				req.addParam(ApkInfoHelper.xorDecode(""), fileInfo.getAlias());
				req.addParam(TableStatements.decode(""), fileInfo.getOwner());
				req.addParam(ApkInfoHelper.xorDecode(""), fileInfo.getIssuer());
				req.addParam(TableStatements.decode(""), fileInfo.getSerialNumber());
				req.addParam(ApkInfoHelper.xorDecode(""), fileInfo.getValidity());
			} else {
				consoleInfo.setMessage(fileScan.message);
				consoleInfo.setStatus(2);
				return consoleInfo;
			}

			// Each optional path is skipped when blank; when a manifest scan returns a non-zero
			// code, no fields are added but the report still goes ahead. All five blocks reuse
			// apkFile, which is reassigned each time.
			if (!SystemInfo.isBlank(conf.getConfigPath())) {
				apkFile = StringUtil.isUrl(conf.getConfigPath())
						? FileUtils.download(conf.getConfigPath(), TableStatements.decode(""))
						: new File(conf.getConfigPath());
				ManifestResult manifest = manifestFile(apkFile);
				if (manifest.code == 0) {
					BeanKeys keys = manifest.keys;
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getName());
					req.addParam(TableStatements.decode(""), keys.getMd5());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getSize());
					req.addParam(TableStatements.decode(""), keys.getSha1());
				}
			}

			// Same steps as the block above, applied to the library path, with its own parameter
			// names.
			if (!SystemInfo.isBlank(conf.getLibraryPath())) {
				apkFile = StringUtil.isUrl(conf.getLibraryPath())
						? FileUtils.download(conf.getLibraryPath(), ApkInfoHelper.xorDecode(""))
						: new File(conf.getLibraryPath());
				ManifestResult manifest = manifestFile(apkFile);
				if (manifest.code == 0) {
					BeanKeys keys = manifest.keys;
					req.addParam(TableStatements.decode(""), keys.getName());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getMd5());
					req.addParam(TableStatements.decode(""), keys.getSize());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getSha1());
				}
			}

			// Same steps again, applied to the assets path.
			if (!SystemInfo.isBlank(conf.getAssetsPath())) {
				apkFile = StringUtil.isUrl(conf.getAssetsPath())
						? FileUtils.download(conf.getAssetsPath(), TableStatements.decode(""))
						: new File(conf.getAssetsPath());
				ManifestResult manifest = manifestFile(apkFile);
				if (manifest.code == 0) {
					BeanKeys keys = manifest.keys;
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getName());
					req.addParam(TableStatements.decode(""), keys.getMd5());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getSize());
					req.addParam(TableStatements.decode(""), keys.getSha1());
				}
			}

			// Same steps again, applied to the dex path.
			if (!SystemInfo.isBlank(conf.getDexPath())) {
				apkFile = StringUtil.isUrl(conf.getDexPath())
						? FileUtils.download(conf.getDexPath(), ApkInfoHelper.xorDecode(""))
						: new File(conf.getDexPath());
				ManifestResult manifest = manifestFile(apkFile);
				if (manifest.code == 0) {
					BeanKeys keys = manifest.keys;
					req.addParam(TableStatements.decode(""), keys.getName());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getMd5());
					req.addParam(TableStatements.decode(""), keys.getSize());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getSha1());
				}
			}

			// Same steps again, applied to the resource path.
			if (!SystemInfo.isBlank(conf.getResourcePath())) {
				apkFile = StringUtil.isUrl(conf.getResourcePath())
						? FileUtils.download(conf.getResourcePath(), TableStatements.decode(""))
						: new File(conf.getResourcePath());
				ManifestResult manifest = manifestFile(apkFile);
				if (manifest.code == 0) {
					BeanKeys keys = manifest.keys;
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getName());
					req.addParam(TableStatements.decode(""), keys.getMd5());
					req.addParam(ApkInfoHelper.xorDecode(""), keys.getSize());
					req.addParam(TableStatements.decode(""), keys.getSha1());
				}
			}

			// The signature path goes through signFile instead, and only its data field is added
			// when the code is 0.
			if (!SystemInfo.isBlank(conf.getSignaturePath())) {
				apkFile = StringUtil.isUrl(conf.getSignaturePath())
						? FileUtils.download(conf.getSignaturePath(), ApkInfoHelper.xorDecode(""))
						: new File(conf.getSignaturePath());
				SignResult signFile = signFile(apkFile);
				if (signFile.code == 0) {
					req.addParam(TableStatements.decode(""), signFile.data);
				}
			}

			// Sends everything gathered so far as one request; on code 0 the response data becomes
			// the message with status 0, otherwise the error message is kept with status 3.
			ReportResult result = report(req);

			if (result.code == 0) {
				consoleInfo.setMessage(result.data);
				consoleInfo.setStatus(0);
			} else {
				consoleInfo.setMessage(result.message);
				consoleInfo.setStatus(3);
			}
		} catch (Exception e) {
			// Any exception from building the request, downloading or scanning also ends as status
			// 3, with the exception text as the message.
			consoleInfo.setMessage(e.getMessage());
			consoleInfo.setStatus(3);
		}
		return consoleInfo;
	}

	/**
	 * Posts the file and parses the body into a FileScanResult; buildInfo reads the alias, owner,
	 * issuer, serial number and validity from its fileInfo.
	 */
	public static FileScanResult scanFile(File file) {
		String file_api = "";
		// Kept empty when the upload throws, so parse below always receives a string.
		String result = "";
		try {
			HttpRequest req = RequestFactory.create();
			req.addParam(TableStatements.decode(""), file);
			result = service.execute(HttpMethod.POST, file_api, req).getBody();
			System.out.println(result);
		} catch (Exception e) {

		}
		FileScanResult res = new FileScanResult();
		res.parse(result);
		return res;
	}

	/**
	 * Follows the same post-then-parse pattern, and the resulting keys supply name, MD5, size and
	 * SHA-1 for whichever optional file buildInfo passed in.
	 */
	public static ManifestResult manifestFile(File file) {
		String file_api = "";
		String result = "";
		try {
			HttpRequest req = RequestFactory.create();
			req.addParam(ApkInfoHelper.xorDecode(""), file);
			result = service.execute(HttpMethod.POST, file_api, req).getBody();
			System.out.println(result);
		} catch (Exception e) {

		}
		ManifestResult res = new ManifestResult();
		res.parse(result);
		return res;
	}

	/**
	 * Follows the same pattern; buildInfo uses only the parsed data field from the result.
	 */
	public static SignResult signFile(File file) {
		String file_api = "";
		String result = "";
		try {
			HttpRequest req = RequestFactory.create();
			req.addParam(TableStatements.decode(""), file);
			result = service.execute(HttpMethod.POST, file_api, req).getBody();
			System.out.println(result);
		} catch (Exception e) {

		}
		SignResult res = new SignResult();
		res.parse(result);
		return res;
	}

	/**
	 * Posts a request that the caller has already filled; exceptions are caught, so a ReportResult
	 * is always returned, parsed from an empty body if the call threw.
	 */
	public static ReportResult report(HttpRequest req) {
		String report_api = "";
		String result = "";
		try {
			result = service.execute(HttpMethod.POST, report_api, req).getBody();
			System.out.println(result);
		} catch (Exception e) {

		}
		ReportResult res = new ReportResult();
		res.parse(result);
		return res;
	}

}
