/*
 * Saves an uploaded multipart file to local disk under the configured attachment directory and
 * returns its generated ID and bare file name. Each upload gets a fresh UUID, so two uploads with
 * the same name in one folder land in different files.
 */
package com.galnonor.common.attachment.service;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FilenameUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import com.galnonor.common.attachment.persistent.Attachment;
import com.galnonor.common.utils.CodeStrategy;

/**
 * 附件保存：文件存为 ${attachment.dir}/目录/ID_原文件名，附件目录默认为工作目录下的 attachments
 */
@Service
public class AttachmentService {

	/**
	 * A relative default resolves against the process working directory.
	 */
	@Value("${attachment.dir:attachments}")
	private String dir;

	/** 保存上传的文件；remark不参与保存 */
	public Attachment upload(MultipartFile file, String folder, String remark) throws IOException {
		String id = CodeStrategy.getUUID();
		// getName keeps only the last path segment, dropping any directory part the client sent.
		String name = FilenameUtils.getName(file.getOriginalFilename());
		Path target = Paths.get(dir, folder, id + "_" + name);
		// Creates the folder chain on first use and leaves existing directories alone.
		Files.createDirectories(target.getParent());
		try (InputStream in = file.getInputStream()) {
			// Files.copy without options throws FileAlreadyExistsException if the target file
			// already exists.
			Files.copy(in, target);
		}
		return new Attachment(id, name);
	}
}
