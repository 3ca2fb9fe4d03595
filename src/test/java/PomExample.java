/*
 * Builds an in-memory Gradle project with maven-publish, the pom plugin and one Maven publication,
 * then runs its POM task directly and returns the written XML. main prints that XML for the name
 * given as the first argument, and the tests reuse both helpers.
 */
import java.nio.file.Files;

import org.gradle.api.Project;
import org.gradle.api.publish.PublishingExtension;
import org.gradle.api.publish.maven.MavenPublication;
import org.gradle.api.publish.maven.tasks.GenerateMavenPom;
import org.gradle.testfixtures.ProjectBuilder;

/** Example that has Gradle run the pom plugin and prints the POM that it writes. */
public class PomExample {

  public static void main(final String[] args) throws Exception {
    System.out.print(generatePom(project(args.length > 0 ? args[0] : "example")));
  }

  static Project project(final String name) {
    final Project project = ProjectBuilder.builder().withName(name).build();
    project.setGroup("com.example");
    project.setVersion("1.0");
    project.getPluginManager().apply("maven-publish");
    // Applied after maven-publish here, so the plugin's withPlugin action fires at once.
    project.getPluginManager().apply("pom");
    project.getExtensions().getByType(PublishingExtension.class).getPublications()
        .create("maven", MavenPublication.class);
    return project;
  }

  static String generatePom(final Project project) throws Exception {
    final GenerateMavenPom task = (GenerateMavenPom) project.getTasks()
        .getByName("generatePomFileForMavenPublication");
    // Calling doGenerate directly skips Gradle's task execution, so the destination file exists
    // only after this returns.
    task.doGenerate();
    return Files.readString(task.getDestination().toPath());
  }
}
