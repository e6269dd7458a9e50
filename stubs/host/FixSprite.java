/*
 * Build tool, not part of the game: corrects one fault of the host, MicroEmulator 2.0.4.
 * Its Sprite.collidesWithPixelLevel finds a frame's place in the image as (f % rows, f / rows)
 * where it must use the column count, so every pixel-level collision of a sprite with its frames
 * side by side throws. This copies the host jar and, with the ASM 3 that MicroEmulator ships,
 * rewrites the reads of rows in that one method to cols.
 * Usage: FixSprite <microemulator-2.0.4.jar> <out.jar>
 */
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodAdapter;
import org.objectweb.asm.MethodVisitor;

public class FixSprite {

    public static void main(String[] args) throws Exception {
        Path out = Paths.get(args[1]);
        Files.copy(Paths.get(args[0]), out, StandardCopyOption.REPLACE_EXISTING);
        try (FileSystem jar = FileSystems.newFileSystem(out, (ClassLoader) null)) {
            Path sprite = jar.getPath("javax/microedition/lcdui/game/Sprite.class");
            Files.write(sprite, fix(Files.readAllBytes(sprite)));
        }
    }

    static byte[] fix(byte[] sprite) {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(sprite).accept(new ClassAdapter(writer) {
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("collidesWithPixelLevel")) {
                    return mv;
                }
                return new MethodAdapter(mv) {
                    public void visitFieldInsn(int opcode, String owner, String field, String fieldDesc) {
                        super.visitFieldInsn(opcode, owner, field.equals("rows") ? "cols" : field, fieldDesc);
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }
}
