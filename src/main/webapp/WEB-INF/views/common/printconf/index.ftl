<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>打印配置</title></head>
<body><h1>打印配置</h1></body>
</html>
