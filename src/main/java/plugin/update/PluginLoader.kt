/*
 * Copies a downloaded plugin file into a temporary path, passes it to ContextUtils.install
 * together with a versioned cache directory, then checks that directory's files against the MD5
 * list in its TapManifest. execute drives the sequence: prepareDownload, then loadManifest on the
 * returned directory, then finishInstall only when the manifest has plugins. The installing flag
 * is shared by prepareDownload, which sets it, and finishInstall, which clears it. Any failed
 * check yields an empty PluginManifest rather than an exception.
 */
package plugin.update

import app.cloud.model.PluginManifest
import core.DirConfig
import core.RequestExecutor
import okio.buffer
import okio.sink
import okio.source
import report.Reporter
import util.ContextUtils
import java.io.File
import java.io.FileFilter
import java.sql.SQLException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 解压下载的插件包到缓存目录，并按 TapManifest 校验插件文件
 */
internal class PluginLoader(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val reporter: Reporter?
): RequestExecutor<SourceDownRet, PluginManifest> {

    /**
     * Set by the first prepareDownload that wins compareAndSet and cleared only in finishInstall;
     * while it stays set and the temp path exists, later prepareDownload calls skip copying.
     */
    private val installing = AtomicBoolean(false)

    /**
     * Lazy and uses !!, so first use throws NullPointerException when data.updateConfig is null;
     * both directory paths depend on it.
     */
    private val pluginConfig by lazy { data.updateConfig!! }

    private val fetcher: Fetcher<SourceDownRet, PluginManifest> by lazy {
        object : Fetcher<SourceDownRet, PluginManifest>(this) {}
    }

    /**
     * Matches only a file named exactly TapManifest; loadManifest takes the first match.
     */
    internal object ManifestFilter: FileFilter {
        override fun accept(file: File): Boolean {
            return file.name == "TapManifest"
        }
    }

    /**
     * Keyed on the plugin name plus the _plugin_temp suffix and the version, so it never equals
     * cacheDirPath for the same plugin.
     */
    private fun tempDirPath() = dirConfig.resolve(pluginConfig.pluginName.plus("_plugin_temp"), pluginConfig.version, 2)

    //校验清单数据
    private fun loadManifest(file: File): PluginManifest {
        val md5List = CopyOnWriteArrayList<String>()
        if (file.exists() && file.isDirectory) {
            val manifestFile = file.listFiles(ManifestFilter)?.firstOrNull()

            // A missing, unreadable or zero-byte manifest falls back to an empty PluginManifest,
            // which then leads to an empty result below.
            val manifest: PluginManifest = if (manifestFile != null && manifestFile.canRead()) {
                val bytes = manifestFile.readBytes()
                if (bytes.isNotEmpty()) PluginManifest.ADAPTER.decode(bytes) else null
            } else {
                null
            } ?: PluginManifest()
            if (!manifest.plugins.isNullOrEmpty()) {
                /*计算填充MD5*/
                for (i in manifest.plugins) {
                    // One entry without an MD5 rejects the whole manifest: the error is reported
                    // and an empty manifest is returned before any file is hashed.
                    if (!i.md5.isNullOrEmpty()) {
                        md5List.add(i.md5!!)
                    } else {
                        reporter?.error(
                            RuntimeException(
                                "TapManifest中".plus(i.pluginName).plus(
                                    "插件文件MD5值为空...请检查TapManifest文件!"
                                )
                            )
                        )
                        return PluginManifest()
                    }
                }
                // Every other directory entry must hash to some listed MD5; only membership is
                // checked, so with listed hashes A and B, two files both hashing to A pass.
                file.listFiles()?.filterNot { it.name == "TapManifest" }
                    ?.forEachIndexed { _, item ->
                        val md5 = ContextUtils.md5(item)
                        if (md5List.contains(md5)) {
                            /*校验通过*/
                        } else {
                            reporter?.report(-6)
                            reporter?.error(
                                RuntimeException(
                                    item.name.plus("文件MD5值校验失败，").plus(item.name)
                                        .plus(" MD5：").plus(md5).plus(" PluginInfo MD5：")
                                        .plus(
                                            md5List
                                        ).plus(" ...请检查插件文件！")
                                )
                            )
                            // The first mismatching file stops the loop and returns an empty
                            // manifest, so callers see no plugins.
                            return PluginManifest()
                        }
                    }
                return manifest
            }
            return PluginManifest()
        }
        return PluginManifest()
    }

    /**
     * Returns the cache directory, except when the repeat-download check fires, which returns the
     * temp path; invalid data skips all copying and returns the created cache directory.
     */
    private fun prepareDownload(response: SourceDownRet): File {
        val tempPath = tempDirPath()
        val tempDir = File(tempPath)
        val newPath = cacheDirPath()
        val newDir = File(newPath).also {
            if (!it.exists()) it.mkdirs()
        }

        if (response.isDataValid) {
            reporter?.report(2)

            // 重复下载检测
            if (!installing.compareAndSet(false, true) && tempDir.exists()) {
                File(response.tempConfigFile).run {
                    if (this.exists()) this.delete()
                }
                return tempDir
            }

            try {
                // The file at tempConfigFile is copied byte for byte into the temp path, then
                // deleted.
                tempDir.sink().buffer().use { zip ->
                    File(response.tempConfigFile).source().buffer().use { source ->
                        // 写入
                        zip.writeAll(source)

                        zip.flush()
                    }
                }
                File(response.tempConfigFile).delete()

                // The temp copy is removed only when install returns true; exceptions from the
                // copy or install go to the reporter and are swallowed.
                if (ContextUtils.install(tempDir, newDir, reporter)) tempDir.delete()
            } catch (e: Exception) {
                reporter?.error(e)
            }
        }

        return newDir
    }

    private fun fetchManifest(): PluginManifest {
        return fetcher.fetch()
    }

    /**
     * Marks the directory writable and clears installing so a later prepareDownload copies again;
     * the path event is sent only when the directory is readable.
     */
    private fun finishInstall(file: File) {
        if (file.exists()) {
            reporter?.report(3)
            try {
                /*设为可写*/
                file.setWritable(true)
                installing.set(false)
                if (file.canRead()) {
                    reporter?.event(4, file.absolutePath)
                }
            } catch (e: SQLException) {
                reporter?.error(e)
            }
        }
    }


    /**
     * An empty manifest from loadManifest skips finishInstall, so installing stays set.
     */
    override fun execute(): PluginManifest {
        val newDir = prepareDownload(data)
        return loadManifest(newDir).also {
            if (it.plugins.isNotEmpty()) {
                /*安装完成*/
                finishInstall(newDir)
            }
        }

    }

    /**
     * Keyed on plugin name and version; prepareDownload creates it when absent.
     */
    private fun cacheDirPath() = dirConfig.resolve(pluginConfig.pluginName, pluginConfig.version, 3)
}
